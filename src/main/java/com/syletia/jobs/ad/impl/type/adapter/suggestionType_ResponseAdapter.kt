/*
 * Converts suggestionType values to and from their GraphQL string.
 */
package com.syletia.jobs.ad.impl.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.syletia.jobs.ad.impl.type.suggestionType

object suggestionType_ResponseAdapter : Adapter<suggestionType> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      suggestionType {
    // The !! throws NullPointerException on a JSON null. The string is then resolved by
    // safeValueOf.
    val rawValue = reader.nextString()!!
    return suggestionType.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: suggestionType,
  ) {
    // Writes rawValue, matching what fromJson reads.
    writer.value(value.rawValue)
  }
}
