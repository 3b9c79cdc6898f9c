/*
 * Reads and writes the notification frequency enum as the plain string used in GraphQL JSON.
 */
package com.syletia.jobs.ad.impl.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.syletia.jobs.ad.impl.type.CandidateProfileNotificationFrequency

object CandidateProfileNotificationFrequency_ResponseAdapter :
    Adapter<CandidateProfileNotificationFrequency> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CandidateProfileNotificationFrequency {
    // nextString returns a nullable value, so the !! makes a JSON null fail with
    // NullPointerException. The string itself is resolved by safeValueOf.
    val rawValue = reader.nextString()!!
    return CandidateProfileNotificationFrequency.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CandidateProfileNotificationFrequency,
  ) {
    // Writes rawValue, so the string that fromJson reads round-trips unchanged.
    writer.value(value.rawValue)
  }
}
