/*
 * Converts CandidateProfileDrivingLicenseCategory to and from its JSON string form. Reading passes
 * the next string through safeValueOf, and writing emits the constant's rawValue.
 */
package com.syletia.jobs.applyform.impl.type.adapter

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.syletia.jobs.applyform.impl.type.CandidateProfileDrivingLicenseCategory

@StabilityInferred(parameters = 1)
public object CandidateProfileDrivingLicenseCategory_ResponseAdapter :
    Adapter<CandidateProfileDrivingLicenseCategory> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CandidateProfileDrivingLicenseCategory = CandidateProfileDrivingLicenseCategory.safeValueOf(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CandidateProfileDrivingLicenseCategory,
  ) {
    // Writes a bare JSON string; any field name before it is written by the caller.
    writer.value(value.rawValue)
  }
}
