/*
 * Turns the JSON reply of ApplicationCardsQuery into Kotlin objects and back. Data reads the
 * top-level object and hands the multiAppByAppIds array to MultiAppByAppId, wrapped for buffering,
 * list and null handling. Each element is read twice: first for __typename, then, after a rewind,
 * in full by the ApplicationCard fragment adapter. toJson writes the same shape back, with
 * __typename first.
 */
package com.syletia.jobs.employerpanel.shared.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.syletia.jobs.employerpanel.shared.apollo.ApplicationCardsQuery
import com.syletia.jobs.employerpanel.shared.apollo.fragment.ApplicationCardImpl_ResponseAdapter

object ApplicationCardsQuery_ResponseAdapter {
  object Data : Adapter<ApplicationCardsQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("multiAppByAppIds")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ApplicationCardsQuery.Data {
      var _multiAppByAppIds: List<ApplicationCardsQuery.MultiAppByAppId>? = null
      // selectName gives 0 for multiAppByAppIds, and any other result ends the loop, so a missing
      // key leaves the list null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffered (obj(true)): the object is read twice, for __typename and for the fragment.
          0 -> _multiAppByAppIds = MultiAppByAppId.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The field is nullable, so both an explicit null and an absent key yield Data with
      // multiAppByAppIds = null.
      return ApplicationCardsQuery.Data(
        multiAppByAppIds = _multiAppByAppIds
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ApplicationCardsQuery.Data) {
      writer.name("multiAppByAppIds")
      MultiAppByAppId.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.multiAppByAppIds)
    }
  }

  object MultiAppByAppId : Adapter<ApplicationCardsQuery.MultiAppByAppId> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ApplicationCardsQuery.MultiAppByAppId {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // rewind() returns to the start of this element, which works only because the list wraps
      // this adapter with obj(true); the fragment adapter then sees every field of the element.
      reader.rewind()
      val _applicationCard = ApplicationCardImpl_ResponseAdapter.ApplicationCard.fromJson(reader, customScalarAdapters)

      // __typename!! throws a NullPointerException when the element had no __typename key.
      return ApplicationCardsQuery.MultiAppByAppId(
        __typename = __typename!!,
        applicationCard = _applicationCard
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ApplicationCardsQuery.MultiAppByAppId) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ApplicationCardImpl_ResponseAdapter.ApplicationCard.toJson(writer, customScalarAdapters, value.applicationCard)
    }
  }
}
