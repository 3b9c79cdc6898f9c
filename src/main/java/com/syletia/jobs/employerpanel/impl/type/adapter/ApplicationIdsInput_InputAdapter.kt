/*
 * Serializes an ApplicationIdsInput into GraphQL request JSON and never reads one back. offerId is
 * always written, while each other field is written only when it is Optional.Present. An Absent
 * field is left out entirely, so the server sees it as not given rather than as null.
 */
package com.syletia.jobs.employerpanel.impl.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.optional
import com.syletia.jobs.employerpanel.impl.type.ApplicationIdsInput

public object ApplicationIdsInput_InputAdapter : Adapter<ApplicationIdsInput> {
  /**
   * Input values only travel to the server, so any attempt to parse one from a response throws
   * IllegalStateException.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ApplicationIdsInput = throw IllegalStateException("Input type used in output position")

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ApplicationIdsInput,
  ) {
    // Writes bare name/value pairs with no beginObject call, so the caller must already have
    // opened the enclosing JSON object.
    writer.name("offerId")
    StringAdapter.toJson(writer, customScalarAdapters, value.offerId)

    if (value.order is Optional.Present) {
      writer.name("order")
      // nullable().optional() unwraps Present and then writes either null or the value, so
      // Present(null) sends an explicit "order": null.
      Order_ResponseAdapter.nullable().optional().toJson(writer, customScalarAdapters, value.order)
    }

    if (value.read is Optional.Present) {
      writer.name("read")
      ApplicationRead_ResponseAdapter.nullable().optional().toJson(writer, customScalarAdapters, value.read)
    }

    if (value.sortBy is Optional.Present) {
      writer.name("sortBy")
      ApplicationsSortBy_ResponseAdapter.nullable().optional().toJson(writer, customScalarAdapters, value.sortBy)
    }

    if (value.status is Optional.Present) {
      writer.name("status")
      ApplicationStatus_ResponseAdapter.nullable().optional().toJson(writer, customScalarAdapters, value.status)
    }

    if (value.statuses is Optional.Present) {
      writer.name("statuses")
      // A Present list goes out as a JSON array with each element written through the status
      // adapter, and Present(null) writes null instead.
      ApplicationStatus_ResponseAdapter.list().nullable().optional().toJson(writer, customScalarAdapters, value.statuses)
    }

    if (value.withNotes is Optional.Present) {
      writer.name("withNotes")
      NullableBooleanAdapter.optional().toJson(writer, customScalarAdapters, value.withNotes)
    }
  }
}
