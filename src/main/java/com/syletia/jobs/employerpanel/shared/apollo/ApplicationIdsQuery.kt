/*
 * Describes a GraphQL query whose whole result is one list of ids, so Data has a single field and
 * no nested classes. The Apollo runtime sends the document with input written by the variables
 * adapter, then reads the list back through the response adapter returned by adapter().
 * rootField() hands the runtime the selection tree, rooted at the Query type, that matches this
 * document.
 */
package com.syletia.jobs.employerpanel.shared.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.syletia.jobs.employerpanel.shared.apollo.adapter.ApplicationIdsQuery_ResponseAdapter
import com.syletia.jobs.employerpanel.shared.apollo.adapter.ApplicationIdsQuery_VariablesAdapter
import com.syletia.jobs.employerpanel.shared.apollo.selections.ApplicationIdsQuerySelections
import com.syletia.jobs.employerpanel.shared.apollo.type.MultiAppIdsInput

/**
 * The ids of an offer's applications that match the filters of [input], in its order.
 */
data class ApplicationIdsQuery(
  val input: MultiAppIdsInput,
) : Query<ApplicationIdsQuery.Data> {

  /**
   * The type allows an empty list but not a null one, so callers need no null check on multiAppIds
   * or on its items.
   */
  data class Data(
    val multiAppIds: List<String>,
  ) : Query.Data

  companion object {
    const val OPERATION_ID: String = "d488f0d3c1f84af20156c2cfe490cdd26800b78c7199c0239310579cfbb1f494"

    /**
     * The getter builds this string on every access; the ${'$'} escape keeps $input out of
     * Kotlin's template expansion.
     */
    val OPERATION_DOCUMENT: String
      get() = "query ApplicationIds(${'$'}input: MultiAppIdsInput!) { multiAppIds(input: ${'$'}input) }"

    const val OPERATION_NAME: String = "ApplicationIds"
  }

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    ApplicationIdsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = ApplicationIdsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.syletia.jobs.employerpanel.shared.apollo.type.Query.type
  )
    .selections(ApplicationIdsQuerySelections.__root)
    .build()
}
