/*
 * Defines one GraphQL mutation for Apollo Kotlin. The constructor values become the operation
 * variables, which the variables adapter writes out. The response adapter reads the result into
 * Data, then B2c, then BulkActions, then ExecuteBulkActions. The operation text, name and id come
 * from the companion object.
 */
package com.norravia.myads

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.norravia.myads.adapter.SubmitBulkActionMutation_ResponseAdapter
import com.norravia.myads.adapter.SubmitBulkActionMutation_VariablesAdapter
import com.norravia.myads.selections.SubmitBulkActionMutationSelections
import com.norravia.myads.type.AdBulkActionType
import com.norravia.myads.type.B2CAdStatus

data class SubmitBulkActionMutation(
    val selectAll: Boolean,
    val adIds: Optional<List<String>?> = Optional.Absent,
    val actionType: AdBulkActionType,
    val status: B2CAdStatus,
    val executeOneByOne: Optional<Boolean?> = Optional.Absent,
) : Mutation<SubmitBulkActionMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    SubmitBulkActionMutation_VariablesAdapter.toJson(writer, customScalarAdapters,
        this)
  }

  override fun adapter(): Adapter<Data> = SubmitBulkActionMutation_ResponseAdapter.Data.obj()

  /**
   * The mutation type is written fully qualified because the simple name Mutation already refers
   * to the imported Apollo interface.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder("data", com.norravia.myads.type.Mutation.type)
      .selections(SubmitBulkActionMutationSelections.__root).build()

  data class Data(
    val b2c: B2c?,
  ) : Mutation.Data

  /**
   * A null at any level of this nesting ends the path, so only the final id is guaranteed non-null
   * once its parent exists.
   */
  data class B2c(
    val bulkActions: BulkActions?,
  )

  data class BulkActions(
    val executeBulkActions: ExecuteBulkActions?,
  )

  data class ExecuteBulkActions(
    val id: String,
  )

  companion object {
    const val OPERATION_ID: String =
        "8eba752ab601812e6b7f968616165c7e30eefa8b70793fbc3c1c083785c122b9"

    /**
     * The getter builds the string on each access. Each ${'$'} writes a literal dollar sign so
     * that GraphQL variable names are not read as Kotlin string templates.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation SubmitBulkAction(${'$'}selectAll: Boolean!, ${'$'}adIds: [String!], ${'$'}actionType: AdBulkActionType!, ${'$'}status: B2CAdStatus!, ${'$'}executeOneByOne: Boolean) { b2c { bulkActions { executeBulkActions(selectAll: ${'$'}selectAll, adIds: ${'$'}adIds, actionType: ${'$'}actionType, status: ${'$'}status, executeOneByOne: ${'$'}executeOneByOne) { id } } } }"

    const val OPERATION_NAME: String = "SubmitBulkAction"
  }
}
