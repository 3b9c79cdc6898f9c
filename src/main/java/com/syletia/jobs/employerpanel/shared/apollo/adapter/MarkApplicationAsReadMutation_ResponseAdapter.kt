/*
 * Parses and serializes the mark-as-read mutation response. Data reads markMultiAppAsRead as a
 * nested object via MarkMultiAppAsRead.obj(), and MarkMultiAppAsRead reads the single boolean read
 * inside it. toJson follows the same path from the outer object inward, writing each key before
 * its value. Both values are required when reading.
 */
package com.syletia.jobs.employerpanel.shared.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.syletia.jobs.employerpanel.shared.apollo.MarkApplicationAsReadMutation

object MarkApplicationAsReadMutation_ResponseAdapter {

  object Data : Adapter<MarkApplicationAsReadMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("markMultiAppAsRead")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MarkApplicationAsReadMutation.Data {
      var _markMultiAppAsRead: MarkApplicationAsReadMutation.MarkMultiAppAsRead? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Only index 0 is meaningful here. When selectName yields anything else, the loop
          // breaks, and the !! below checks the collected value, which may still be null.
          0 -> _markMultiAppAsRead = MarkMultiAppAsRead.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return MarkApplicationAsReadMutation.Data(
        markMultiAppAsRead = _markMultiAppAsRead!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: MarkApplicationAsReadMutation.Data
    ) {
      writer.name("markMultiAppAsRead")
      MarkMultiAppAsRead.obj().toJson(writer, customScalarAdapters, value.markMultiAppAsRead)
    }
  }

  object MarkMultiAppAsRead : Adapter<MarkApplicationAsReadMutation.MarkMultiAppAsRead> {
    val RESPONSE_NAMES: List<String> = listOf("read")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MarkApplicationAsReadMutation.MarkMultiAppAsRead {
      var _read: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Unlike an optional field, read has no nullable() wrapper. A missing key leaves _read
          // null, and the !! below throws a NullPointerException.
          0 -> _read = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return MarkApplicationAsReadMutation.MarkMultiAppAsRead(
        read = _read!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: MarkApplicationAsReadMutation.MarkMultiAppAsRead
    ) {
      // writer.name must come before the value call, because the JsonWriter pairs the next written
      // value with the last name.
      writer.name("read")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.read)
    }
  }
}
