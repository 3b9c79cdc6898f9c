/*
 * Wraps a mutation whose reply is a single Boolean scalar, so Data holds that value directly with
 * no nested selection classes. The Apollo runtime writes input through the variables adapter,
 * sends the document, and uses the response adapter to read the flag. MultiAppInput is the same
 * input type that the mark-as-read mutation in this package takes.
 */
package com.syletia.jobs.employerpanel.shared.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.syletia.jobs.employerpanel.shared.apollo.adapter.DeleteApplicationMutation_ResponseAdapter
import com.syletia.jobs.employerpanel.shared.apollo.adapter.DeleteApplicationMutation_VariablesAdapter
import com.syletia.jobs.employerpanel.shared.apollo.selections.DeleteApplicationMutationSelections
import com.syletia.jobs.employerpanel.shared.apollo.type.MultiAppInput

/**
 * Deletes an application together with its chat; true when the server did.
 */
data class DeleteApplicationMutation(
  val input: MultiAppInput,
) : Mutation<DeleteApplicationMutation.Data> {

  /**
   * Being non-null, the flag is always present in a parsed Data; the caller decides what a false
   * reply means.
   */
  data class Data(
    val deleteMultiAppWithChat: Boolean,
  ) : Mutation.Data

  companion object {
    const val OPERATION_ID: String = "5a4c67ca6f736c251b45bd7c0518958bac2159d38e8e50c7d358529788879e2d"

    val OPERATION_DOCUMENT: String
      get() = "mutation DeleteApplication(${'$'}input: MultiAppInput!) { deleteMultiAppWithChat(input: ${'$'}input) }"

    const val OPERATION_NAME: String = "DeleteApplication"
  }

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    DeleteApplicationMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = DeleteApplicationMutation_ResponseAdapter.Data.obj()

  /**
   * rootField() pairs the root Mutation type with the generated selections, so the runtime sees
   * the same tree the document asks for.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.syletia.jobs.employerpanel.shared.apollo.type.Mutation.type
  )
    .selections(DeleteApplicationMutationSelections.__root)
    .build()
}
