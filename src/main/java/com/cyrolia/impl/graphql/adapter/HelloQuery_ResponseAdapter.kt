/*
 * Converts the JSON data object of HelloQuery to and from HelloQuery.Data, which carries one
 * nullable string field, hello, read and written through NullableStringAdapter.
 */
package com.cyrolia.impl.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.cyrolia.impl.graphql.HelloQuery
import kotlin.String
import kotlin.collections.List

public object HelloQuery_ResponseAdapter {
  public object Data : Adapter<HelloQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("hello")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        HelloQuery.Data {
      var _hello: String? = null

      // Reads fields until selectName returns anything other than 0; if hello never appears,
      // _hello stays null, so an absent key and an explicit JSON null give the same Data.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _hello = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return HelloQuery.Data(
        hello = _hello
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: HelloQuery.Data,
    ) {
      writer.name("hello")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.hello)
    }
  }
}
