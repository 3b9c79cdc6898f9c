/*
 * Apollo mutation that sends a CandidateProfilePreferredLocationInput and reads back the stored
 * location and its range. serializeVariables writes the input as one object under
 * locationPreferenceInput, the name the document declares. adapter() parses the answer into Data.
 * Because this is a data class, mutations with equal inputs compare equal.
 */
package com.syletia.jobs.ad.impl

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.syletia.jobs.ad.impl.adapter.PreferredWorkLocationMutation_ResponseAdapter
import com.syletia.jobs.ad.impl.type.CandidateProfilePreferredLocationInput
import com.syletia.jobs.ad.impl.type.adapter.CandidateProfilePreferredLocationInput_InputAdapter

/**
 * Saves the candidate's preferred work location and its range, and reads both back.
 */
data class PreferredWorkLocationMutation(
  val locationPreferenceInput: CandidateProfilePreferredLocationInput,
) : Mutation<PreferredWorkLocationMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * The name written here has to match $locationPreferenceInput in OPERATION_DOCUMENT. The input
   * adapter then writes the object's own fields under it.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("locationPreferenceInput")
    CandidateProfilePreferredLocationInput_InputAdapter.obj().toJson(writer, customScalarAdapters, locationPreferenceInput)
  }

  override fun adapter(): Adapter<Data> = PreferredWorkLocationMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
    CompiledField.Builder(name = "data", type = com.syletia.jobs.ad.impl.type.Mutation.type).build()

  data class Data(
    val candidateProfile: CandidateProfile?,
  ) : Mutation.Data

  /**
   * preferredLocation is non-null, so a reply without it fails to parse rather than yielding null.
   * Only candidateProfile above it may be null.
   */
  data class CandidateProfile(
    val preferredLocation: PreferredLocation,
  )

  data class PreferredLocation(
    val location: Location,
    val locationRange: Int,
  )

  /**
   * The returned location carries name, cityId and districtId, the same fields
   * CandidateProfileQuery reads under preferences.
   */
  data class Location(
    val name: String,
    val cityId: Int,
    val districtId: Int,
  )

  companion object {
    const val OPERATION_ID: String = "88302d8aa2f194552e9c152f2d0622ed0889e5d992d3b7ba7395a6a07c7737ea"

    val OPERATION_DOCUMENT: String
      get() =
          "mutation PreferredWorkLocation(${'$'}locationPreferenceInput: CandidateProfilePreferredLocationInput!) { candidateProfile: CandidateProfile { preferredLocation: PreferredLocation(input: ${'$'}locationPreferenceInput) { location { name cityId districtId } locationRange } } }"

    const val OPERATION_NAME: String = "PreferredWorkLocation"
  }
}
