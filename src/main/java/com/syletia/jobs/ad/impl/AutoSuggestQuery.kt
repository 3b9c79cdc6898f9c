/*
 * Apollo query for suggestions that match a typed phrase. serializeVariables always writes
 * searchPhrase and type, and writes limit only when it is set. adapter() parses the reply into
 * Data, and the companion holds the document and identifiers that id(), document() and name()
 * return. Because this is a data class, two queries with equal arguments compare equal.
 */
package com.syletia.jobs.ad.impl

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.syletia.jobs.ad.impl.adapter.AutoSuggestQuery_ResponseAdapter
import com.syletia.jobs.ad.impl.type.suggestionType

/**
 * Suggestions of [type] (occupations or skills) for the typed [searchPhrase], at most [limit].
 */
data class AutoSuggestQuery(
  val searchPhrase: String,
  val type: suggestionType,
  val limit: Optional<Int?> = Optional.Absent,
) : Query<AutoSuggestQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * type is sent as its rawValue string, which is the form the document's suggestionType variable
   * takes.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("searchPhrase")
    writer.value(searchPhrase)
    writer.name("type")
    writer.value(type.rawValue)
    // With Optional.Absent the request carries no limit key at all. This differs from
    // Present(null), which writes the key with an explicit JSON null.
    if (limit is Optional.Present) {
      writer.name("limit")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, limit)
    }
  }

  override fun adapter(): Adapter<Data> = AutoSuggestQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
    CompiledField.Builder(name = "data", type = com.syletia.jobs.ad.impl.type.Query.type).build()

  /**
   * Every level of the reply is nullable: candidateProfile, the list, each list item and each
   * name. Callers must null-check at each step.
   */
  data class Data(
    val candidateProfile: CandidateProfile?,
  ) : Query.Data

  data class CandidateProfile(
    val autoSuggest: List<AutoSuggest?>?,
  )

  data class AutoSuggest(
    val name: String?,
  )

  companion object {
    /**
     * id() returns this value; the readable request text is OPERATION_DOCUMENT below.
     */
    const val OPERATION_ID: String = "bc90789a19c7135ada07e57a7d7a6020ed2d563ded39b7e30dbc115aca892643"

    val OPERATION_DOCUMENT: String
      get() =
          "query AutoSuggest(${'$'}searchPhrase: String!, ${'$'}type: suggestionType!, ${'$'}limit: Int) { candidateProfile: CandidateProfile { autoSuggest: AutoSuggest(phrase: ${'$'}searchPhrase, type: ${'$'}type, limit: ${'$'}limit) { name } } }"

    const val OPERATION_NAME: String = "AutoSuggest"
  }
}
