/*
 * Wraps the mark-as-read mutation: input, a MultiAppInput, is written by the variables adapter as
 * $input, and the response adapter reads the reply into Data and MarkMultiAppAsRead. rootField()
 * supplies the matching selection tree, rooted at the Mutation type. Because this is a data class,
 * instances with equal input are equal, so the same request built twice compares equal.
 */
package com.syletia.jobs.employerpanel.shared.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.syletia.jobs.employerpanel.shared.apollo.adapter.MarkApplicationAsReadMutation_ResponseAdapter
import com.syletia.jobs.employerpanel.shared.apollo.adapter.MarkApplicationAsReadMutation_VariablesAdapter
import com.syletia.jobs.employerpanel.shared.apollo.selections.MarkApplicationAsReadMutationSelections
import com.syletia.jobs.employerpanel.shared.apollo.type.MultiAppInput

/**
 * Marks an application as read by the employer.
 */
data class MarkApplicationAsReadMutation(
  val input: MultiAppInput,
) : Mutation<MarkApplicationAsReadMutation.Data> {

  data class Data(
    val markMultiAppAsRead: MarkMultiAppAsRead,
  ) : Mutation.Data

  /**
   * read is the only field selected and it is non-null, so Data always carries a definite true or
   * false; any other state of the application has to be fetched by another operation.
   */
  data class MarkMultiAppAsRead(
    val read: Boolean,
  )

  companion object {
    const val OPERATION_ID: String = "b1e7bdda6f0496cc43f712d31bbc2a6da364d7396ca5f7166204e5bef8e9bc0b"

    val OPERATION_DOCUMENT: String
      get() = "mutation MarkApplicationAsRead(${'$'}input: MultiAppInput!) { markMultiAppAsRead(input: ${'$'}input) { read } }"

    /**
     * OPERATION_NAME equals the operation name written in the document text, and name() reports
     * it.
     */
    const val OPERATION_NAME: String = "MarkApplicationAsRead"
  }

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    MarkApplicationAsReadMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = MarkApplicationAsReadMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.syletia.jobs.employerpanel.shared.apollo.type.Mutation.type
  )
    .selections(MarkApplicationAsReadMutationSelections.__root)
    .build()
}
