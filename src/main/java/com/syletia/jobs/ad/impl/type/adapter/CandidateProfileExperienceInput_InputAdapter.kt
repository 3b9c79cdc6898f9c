/*
 * Converts a CandidateProfileExperienceInput, which describes one job entry, into GraphQL
 * variables JSON and cannot read one back. jobTitle, startYear, startMonth and ongoing are always
 * written. employerName, description, endYear and endMonth appear only when they are
 * Optional.Present.
 */
package com.syletia.jobs.ad.impl.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.syletia.jobs.ad.impl.type.CandidateProfileExperienceInput

object CandidateProfileExperienceInput_InputAdapter :
    Adapter<CandidateProfileExperienceInput> {
  /**
   * Input types are never parsed from responses, so reading one fails with IllegalStateException.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CandidateProfileExperienceInput = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CandidateProfileExperienceInput,
  ) {
    // Only name/value pairs are written here, so the writer must already have an object open.
    writer.name("jobTitle")
    StringAdapter.toJson(writer, customScalarAdapters, value.jobTitle)
    if (value.employerName is Optional.Present) {
      writer.name("employerName")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.employerName)
    }
    if (value.description is Optional.Present) {
      writer.name("description")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.description)
    }
    writer.name("startYear")
    // IntAdapter writes the year and the month as JSON numbers, without any range check.
    IntAdapter.toJson(writer, customScalarAdapters, value.startYear)
    writer.name("startMonth")
    IntAdapter.toJson(writer, customScalarAdapters, value.startMonth)
    // For an ongoing job, leaving endYear as Optional.Absent omits the key, while
    // Optional.Present(null) sends "endYear": null. No check is made that ongoing and the end date
    // agree.
    if (value.endYear is Optional.Present) {
      writer.name("endYear")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.endYear)
    }
    if (value.endMonth is Optional.Present) {
      writer.name("endMonth")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.endMonth)
    }
    writer.name("ongoing")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.ongoing)
  }
}
