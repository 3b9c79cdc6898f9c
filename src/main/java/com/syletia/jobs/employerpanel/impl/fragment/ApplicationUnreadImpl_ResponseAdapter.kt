/*
 * Converts the ApplicationUnread fragment between JSON and its Kotlin data object. fromJson reads
 * fields in any order into locals and builds the object after the loop. toJson writes the same
 * four names in a fixed order. Both methods work inside a JSON object that the caller has already
 * opened.
 */
package com.syletia.jobs.employerpanel.impl.fragment

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@StabilityInferred(parameters = 0)
object ApplicationUnreadImpl_ResponseAdapter {
  @StabilityInferred(parameters = 0)
  object ApplicationUnread :
      Adapter<com.syletia.jobs.employerpanel.impl.fragment.ApplicationUnread> {
    /**
     * The position of each name here is the branch number that selectName returns to fromJson, so
     * "read" yields 2; reordering this list means renumbering those branches.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "read", "unreadMessagesCount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.syletia.jobs.employerpanel.impl.fragment.ApplicationUnread {
      var __typename: String? = null
      var id: String? = null
      var read: Boolean? = null
      var unreadMessagesCount: Int? = null
      // A key seen twice keeps its last value, and any selectName result outside 0 to 3 ends the
      // loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> read = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters)
          3 -> unreadMessagesCount = Adapters.NullableIntAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename, id or read throws here through !!, while an absent
      // unreadMessagesCount simply stays null.
      return com.syletia.jobs.employerpanel.impl.fragment.ApplicationUnread(
        __typename = __typename!!,
        id = id!!,
        read = read!!,
        unreadMessagesCount = unreadMessagesCount
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.syletia.jobs.employerpanel.impl.fragment.ApplicationUnread,
    ) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("read")
      Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.read)
      writer.name("unreadMessagesCount")
      Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.unreadMessagesCount)
    }
  }
}
