package com.syletia.jobs.employerpanel.shared.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.syletia.jobs.employerpanel.shared.apollo.type.EmployerSegment

/**
 * Maps the EmployerSegment enum to and from its JSON string form.
 */
public object EmployerSegment_ResponseAdapter : Adapter<EmployerSegment> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      EmployerSegment {
    // A JSON null throws here; unrecognised strings are left to safeValueOf.
    val rawValue = reader.nextString()!!
    return EmployerSegment.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: EmployerSegment,
  ) {
    writer.value(value.rawValue)
  }
}
