/*
 * Reads and writes the proficiency enum as its GraphQL string value.
 */
package com.syletia.jobs.ad.impl.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.syletia.jobs.ad.impl.type.CandidateProfileProficiency

object CandidateProfileProficiency_ResponseAdapter : Adapter<CandidateProfileProficiency> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CandidateProfileProficiency {
    // The !! throws NullPointerException if the response holds null here. Converting the string
    // into a constant is done by safeValueOf.
    val rawValue = reader.nextString()!!
    return CandidateProfileProficiency.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CandidateProfileProficiency,
  ) {
    // rawValue is the same string that fromJson accepts.
    writer.value(value.rawValue)
  }
}
