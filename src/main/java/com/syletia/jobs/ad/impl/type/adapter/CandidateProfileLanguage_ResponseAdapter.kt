/*
 * Converts the candidate profile language enum to and from its GraphQL string.
 */
package com.syletia.jobs.ad.impl.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.syletia.jobs.ad.impl.type.CandidateProfileLanguage

object CandidateProfileLanguage_ResponseAdapter : Adapter<CandidateProfileLanguage> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CandidateProfileLanguage {
    // The !! throws NullPointerException on a JSON null. Any string is passed on to safeValueOf to
    // be turned into a constant.
    val rawValue = reader.nextString()!!
    return CandidateProfileLanguage.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CandidateProfileLanguage,
  ) {
    // Writes the constant's rawValue, the string form that fromJson expects.
    writer.value(value.rawValue)
  }
}
