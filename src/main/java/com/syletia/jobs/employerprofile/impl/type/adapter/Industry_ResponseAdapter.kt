/*
 * Reads and writes the Industry GraphQL enum as a single JSON string, decoding through
 * Industry.safeValueOf and encoding through rawValue.
 */
package com.syletia.jobs.employerprofile.impl.type.adapter

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.syletia.jobs.employerprofile.impl.type.Industry

@StabilityInferred(parameters = 1)
internal object Industry_ResponseAdapter : Adapter<Industry> {
  /**
   * The !! throws a NullPointerException when nextString yields null, so only a non-null string
   * reaches safeValueOf.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Industry = Industry.safeValueOf(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Industry,
  ) {
    writer.value(value.rawValue)
  }
}
