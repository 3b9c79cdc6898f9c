/*
 * Converts the profile visibility enum to and from its GraphQL string form.
 */
package com.syletia.jobs.ad.impl.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.syletia.jobs.ad.impl.type.CandidateProfileVisibility

object CandidateProfileVisibility_ResponseAdapter : Adapter<CandidateProfileVisibility> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CandidateProfileVisibility {
    // A JSON null fails at the !! with NullPointerException. Other strings go to safeValueOf for
    // conversion.
    val rawValue = reader.nextString()!!
    return CandidateProfileVisibility.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CandidateProfileVisibility,
  ) {
    // Emits rawValue, the string that fromJson reads back.
    writer.value(value.rawValue)
  }
}
