/*
 * Apollo mutation that sends the candidate's driving licence categories as a list and gets back a
 * single nullable Boolean. serializeVariables writes the list under input, each category through a
 * per-category adapter. adapter() parses the reply into Data. Because this is a data class,
 * mutations with equal lists compare equal.
 */
package com.syletia.jobs.ad.impl

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.syletia.jobs.ad.impl.adapter.SaveDrivingLicenseMutation_ResponseAdapter
import com.syletia.jobs.ad.impl.type.CandidateProfileDrivingLicenseCategory
import com.syletia.jobs.ad.impl.type.adapter.CandidateProfileDrivingLicenseCategory_ResponseAdapter

/**
 * Replaces the candidate's driving licence categories.
 */
data class SaveDrivingLicenseMutation(
  val input: List<CandidateProfileDrivingLicenseCategory>,
) : Mutation<SaveDrivingLicenseMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The document declares input as a nullable list of non-null categories. This code always
    // writes a list, so an empty input goes out as [] rather than null.
    writer.name("input")
    CandidateProfileDrivingLicenseCategory_ResponseAdapter.list().toJson(writer, customScalarAdapters, input)
  }

  override fun adapter(): Adapter<Data> = SaveDrivingLicenseMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
    CompiledField.Builder(name = "data", type = com.syletia.jobs.ad.impl.type.Mutation.type).build()

  data class Data(
    val candidateProfile: CandidateProfile?,
  ) : Mutation.Data

  /**
   * The reply is only this Boolean? field; the saved categories are not returned.
   */
  data class CandidateProfile(
    val saveDrivingLicense: Boolean?,
  )

  companion object {
    const val OPERATION_ID: String = "apply-success-save-driving-license"

    val OPERATION_DOCUMENT: String
      get() =
          "mutation SaveDrivingLicense(${'$'}input: [CandidateProfileDrivingLicenseCategory!]) { candidateProfile: CandidateProfile { saveDrivingLicense: SaveDrivingLicense(input: ${'$'}input) } }"

    const val OPERATION_NAME: String = "SaveDrivingLicense"
  }
}
