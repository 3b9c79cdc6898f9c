/*
 * Converts CandidateProfileVisibility to a JSON string through rawValue and back through
 * safeValueOf on the next string token.
 */
package com.syletia.jobs.applyform.impl.type.adapter

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.syletia.jobs.applyform.impl.type.CandidateProfileVisibility

@StabilityInferred(parameters = 1)
public object CandidateProfileVisibility_ResponseAdapter :
    Adapter<CandidateProfileVisibility> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CandidateProfileVisibility = CandidateProfileVisibility.safeValueOf(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CandidateProfileVisibility,
  ) {
    // Emits a bare string value; any key for it is written by the caller beforehand.
    writer.value(value.rawValue)
  }
}
