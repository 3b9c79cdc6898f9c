package com.norravia.myads.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.norravia.myads.type.B2CAdStatus

/**
 * Maps the B2CAdStatus enum to and from its JSON string form; unknown strings read as UNKNOWN__.
 */
object B2CAdStatus_ResponseAdapter : Adapter<B2CAdStatus> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): B2CAdStatus {
    val rawValue = reader.nextString()!!
    return B2CAdStatus.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: B2CAdStatus,
  ) {
    writer.value(value.rawValue)
  }
}
