/*
 * Asks, by application id, for the candidate behind an application and the completeness of that
 * candidate's profile. The variable is written by the variables adapter, and the reply is parsed
 * into Data, then GetProfileData, then an optional CandidateProfile. As with the other operations
 * here, the nested types track the document's selection set field for field.
 */
package com.syletia.jobs.employerpanel.shared.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.syletia.jobs.employerpanel.shared.apollo.adapter.GetCandidateProfileCompletenessQuery_ResponseAdapter
import com.syletia.jobs.employerpanel.shared.apollo.adapter.GetCandidateProfileCompletenessQuery_VariablesAdapter
import com.syletia.jobs.employerpanel.shared.apollo.selections.GetCandidateProfileCompletenessQuerySelections

/**
 * The profile of the candidate behind an application: its id and how complete the profile is
 * (null when the candidate has none).
 */
data class GetCandidateProfileCompletenessQuery(
  val applicationId: String,
) : Query<GetCandidateProfileCompletenessQuery.Data> {

  data class Data(
    val getProfileData: GetProfileData,
  ) : Query.Data

  /**
   * candidateId is always present but candidateProfile may be null, so callers must test it before
   * reading completeness.
   */
  data class GetProfileData(
    val candidateId: String,
    val candidateProfile: CandidateProfile?,
  )

  /**
   * completeness is a non-null Int, and this type enforces no range on it.
   */
  data class CandidateProfile(
    val completeness: Int,
  )

  companion object {
    const val OPERATION_ID: String = "17cfaf2194ff38ec8ffe27e72819558c2951c999e039d2d306f2767a0fe40041"

    /**
     * The variable is a plain String! rather than an input object, so the query takes the bare
     * applicationId string from its constructor.
     */
    val OPERATION_DOCUMENT: String
      get() = "query GetCandidateProfileCompleteness(${'$'}applicationId: String!) { getProfileData(applicationId: ${'$'}applicationId) { candidateId candidateProfile { completeness } } }"

    const val OPERATION_NAME: String = "GetCandidateProfileCompleteness"
  }

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetCandidateProfileCompletenessQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = GetCandidateProfileCompletenessQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.syletia.jobs.employerpanel.shared.apollo.type.Query.type
  )
    .selections(GetCandidateProfileCompletenessQuerySelections.__root)
    .build()
}
