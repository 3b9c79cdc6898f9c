/*
 * Converts between the JSON response of PageViewsQuery and its nested Kotlin model, three levels
 * deep: Data holds b2c, B2c holds an object named pageViews, and that object holds the integer
 * pageViews. Each fromJson reads keys until the object has none left, then builds its model. Each
 * toJson writes the same keys in a fixed order. Data hands off to B2c, and B2c to PageViews,
 * through obj().nullable(), so both nested objects may be null but the innermost count may not.
 */
package com.norravia.myads.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.norravia.myads.PageViewsQuery

object PageViewsQuery_ResponseAdapter {
  object Data : Adapter<PageViewsQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("b2c")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageViewsQuery.Data {
      var _b2c: PageViewsQuery.B2c? = null
      // Keys not in RESPONSE_NAMES are skipped by selectName. A repeated key overwrites the
      // earlier value, and an absent key leaves the local null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _b2c = B2c.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PageViewsQuery.Data(
      _b2c
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PageViewsQuery.Data) {
      writer.name("b2c")
      B2c.obj().nullable().toJson(writer, customScalarAdapters, value.b2c)
    }
  }

  object B2c : Adapter<PageViewsQuery.B2c> {
    val RESPONSE_NAMES: List<String> = listOf("pageViews")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageViewsQuery.B2c {
      var _pageViews: PageViewsQuery.PageViews? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _pageViews = PageViews.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return PageViewsQuery.B2c(
      _pageViews
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PageViewsQuery.B2c) {
      writer.name("pageViews")
      PageViews.obj().nullable().toJson(writer, customScalarAdapters, value.pageViews)
    }
  }

  object PageViews : Adapter<PageViewsQuery.PageViews> {
    val RESPONSE_NAMES: List<String> = listOf("pageViews")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageViewsQuery.PageViews {
      var _pageViews: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // IntAdapter is not wrapped in nullable(), so a JSON null for this count is not
          // accepted.
          0 -> _pageViews = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing pageViews key throws here via !!. So {"pageViews":{}} fails, while
      // {"pageViews":{"pageViews":42}} yields PageViews(42).
      return PageViewsQuery.PageViews(
        pageViews = _pageViews!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PageViewsQuery.PageViews) {
      writer.name("pageViews")
      IntAdapter.toJson(writer, customScalarAdapters, value.pageViews)
    }
  }
}
