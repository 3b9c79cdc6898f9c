/*
 * Converts the driving licence category enum to and from the string form used in GraphQL JSON.
 */
package com.syletia.jobs.ad.impl.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.syletia.jobs.ad.impl.type.CandidateProfileDrivingLicenseCategory

object CandidateProfileDrivingLicenseCategory_ResponseAdapter :
    Adapter<CandidateProfileDrivingLicenseCategory> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CandidateProfileDrivingLicenseCategory {
    // The !! throws NullPointerException when the field is a JSON null, so this adapter only fits
    // non-null positions. Matching the string to a constant is left to safeValueOf.
    val rawValue = reader.nextString()!!
    return CandidateProfileDrivingLicenseCategory.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CandidateProfileDrivingLicenseCategory,
  ) {
    // Writes rawValue, the same string that fromJson reads.
    writer.value(value.rawValue)
  }
}
