/*
 * Maps the EmployerSegment GraphQL enum to and from JSON: fromJson reads one string token and
 * resolves it with safeValueOf, while toJson writes the rawValue.
 */
package com.syletia.jobs.employerprofile.impl.type.adapter

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.syletia.jobs.employerprofile.impl.type.EmployerSegment

@StabilityInferred(parameters = 1)
internal object EmployerSegment_ResponseAdapter : Adapter<EmployerSegment> {
  /**
   * A null string token fails at the !! with a NullPointerException instead of being passed to
   * safeValueOf.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EmployerSegment
      = EmployerSegment.safeValueOf(reader.nextString()!!)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: EmployerSegment,
  ) {
    writer.value(value.rawValue)
  }
}
