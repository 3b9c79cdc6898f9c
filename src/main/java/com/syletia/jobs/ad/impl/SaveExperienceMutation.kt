/*
 * Apollo mutation that sends the candidate's work experience entries and reads back the experience
 * that was stored. serializeVariables writes the list under input, each element through
 * CandidateProfileExperienceInput_InputAdapter, and adapter() parses the returned entries into
 * Data. The document aliases SaveExperience as experience, so Data holds
 * CandidateProfile.experience, which in turn wraps a second experience list.
 */
package com.syletia.jobs.ad.impl

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.syletia.jobs.ad.impl.adapter.SaveExperienceMutation_ResponseAdapter
import com.syletia.jobs.ad.impl.type.CandidateProfileExperienceInput
import com.syletia.jobs.ad.impl.type.adapter.CandidateProfileExperienceInput_InputAdapter

/**
 * Replaces the candidate's work experience; answers with the experience saved.
 */
data class SaveExperienceMutation(
  val input: List<CandidateProfileExperienceInput>,
) : Mutation<SaveExperienceMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // obj().list() writes every element as an object inside one JSON array, so an empty input goes
    // out as [].
    writer.name("input")
    CandidateProfileExperienceInput_InputAdapter.obj().list().toJson(writer, customScalarAdapters, input)
  }

  override fun adapter(): Adapter<Data> = SaveExperienceMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
    CompiledField.Builder(name = "data", type = com.syletia.jobs.ad.impl.type.Mutation.type).build()

  data class Data(
    val candidateProfile: CandidateProfile?,
  ) : Mutation.Data

  data class CandidateProfile(
    val experience: Experience?,
  )

  /**
   * The outer Experience is the aliased mutation result, and its experience field is the list
   * itself. Both levels are nullable.
   */
  data class Experience(
    val experience: List<Experience1>?,
  )

  /**
   * Experience1 has the same fields as CandidateProfileQuery.Experience but without __typename.
   * The end year and month are nullable, while the start fields and ongoing are required.
   */
  data class Experience1(
    val jobTitle: String,
    val employerName: String?,
    val description: String?,
    val startYear: Int,
    val startMonth: Int,
    val endYear: Int?,
    val endMonth: Int?,
    val ongoing: Boolean,
  )

  companion object {
    const val OPERATION_ID: String = "apply-success-save-experience"

    val OPERATION_DOCUMENT: String
      get() =
          "mutation SaveExperience(${'$'}input: [CandidateProfileExperienceInput!]) { candidateProfile: CandidateProfile { experience: SaveExperience(input: ${'$'}input) { experience { jobTitle employerName description startYear startMonth endYear endMonth ongoing } } } }"

    const val OPERATION_NAME: String = "SaveExperience"
  }
}
