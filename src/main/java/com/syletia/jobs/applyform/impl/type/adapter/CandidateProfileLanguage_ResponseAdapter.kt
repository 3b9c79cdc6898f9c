/*
 * Maps CandidateProfileLanguage between its enum constants and JSON strings, decoding with
 * safeValueOf and encoding with rawValue.
 */
package com.syletia.jobs.applyform.impl.type.adapter

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.syletia.jobs.applyform.impl.type.CandidateProfileLanguage

@StabilityInferred(parameters = 1)
public object CandidateProfileLanguage_ResponseAdapter : Adapter<CandidateProfileLanguage> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CandidateProfileLanguage = CandidateProfileLanguage.safeValueOf(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CandidateProfileLanguage,
  ) {
    // Only rawValue is written, as a single JSON string value with no surrounding object.
    writer.value(value.rawValue)
  }
}
