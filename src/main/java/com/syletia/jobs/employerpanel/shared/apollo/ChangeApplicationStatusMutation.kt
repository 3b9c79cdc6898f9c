/*
 * Wraps the status-changing mutation: the Apollo runtime writes input through the variables
 * adapter, sends the document, and parses the reply with the response adapter into Data and its
 * ChangeMultiAppStatus. Because this is a data class, two instances with equal input are equal and
 * hash alike. The shape matches the other operations in this package, differing only in names,
 * variables and selections.
 */
package com.syletia.jobs.employerpanel.shared.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.syletia.jobs.employerpanel.shared.apollo.adapter.ChangeApplicationStatusMutation_ResponseAdapter
import com.syletia.jobs.employerpanel.shared.apollo.adapter.ChangeApplicationStatusMutation_VariablesAdapter
import com.syletia.jobs.employerpanel.shared.apollo.selections.ChangeApplicationStatusMutationSelections
import com.syletia.jobs.employerpanel.shared.apollo.type.ApplicationStatus
import com.syletia.jobs.employerpanel.shared.apollo.type.MultiAppStatusInput

/**
 * Moves an application to another status; the server answers with the status it keeps.
 */
data class ChangeApplicationStatusMutation(
  val input: MultiAppStatusInput,
) : Mutation<ChangeApplicationStatusMutation.Data> {

  data class Data(
    val changeMultiAppStatus: ChangeMultiAppStatus,
  ) : Mutation.Data

  /**
   * status is typed as the generated ApplicationStatus, and it is the only thing the reply
   * carries.
   */
  data class ChangeMultiAppStatus(
    val status: ApplicationStatus,
  )

  companion object {
    const val OPERATION_ID: String = "3681e21ea0ce85f9f46b0000facd99209e7df241e3c0802b3c456bc1e215f887"

    /**
     * The variable is declared MultiAppStatusInput! in the text, so GraphQL requires a value for
     * it; the Kotlin input is non-null to match.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation ChangeApplicationStatus(${'$'}input: MultiAppStatusInput!) { changeMultiAppStatus(input: ${'$'}input) { status } }"

    const val OPERATION_NAME: String = "ChangeApplicationStatus"
  }

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    ChangeApplicationStatusMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = ChangeApplicationStatusMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.syletia.jobs.employerpanel.shared.apollo.type.Mutation.type
  )
    .selections(ChangeApplicationStatusMutationSelections.__root)
    .build()
}
