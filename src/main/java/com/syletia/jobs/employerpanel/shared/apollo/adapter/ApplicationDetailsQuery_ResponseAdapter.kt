/*
 * Reads the reply of ApplicationDetailsQuery into Kotlin objects and writes it back. It mirrors
 * the cards adapter, except that each element's fields go to the ApplicationDetails fragment
 * adapter. Data takes the nullable multiAppByAppIds array, and MultiAppByAppId reads __typename,
 * rewinds its buffered element, and lets the fragment adapter read the whole object again.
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
import com.syletia.jobs.employerpanel.shared.apollo.ApplicationDetailsQuery
import com.syletia.jobs.employerpanel.shared.apollo.fragment.ApplicationDetailsImpl_ResponseAdapter

object ApplicationDetailsQuery_ResponseAdapter {
  object Data : Adapter<ApplicationDetailsQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("multiAppByAppIds")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ApplicationDetailsQuery.Data {
      // Stays null unless the key appears; for {"multiAppByAppIds": []} it becomes an empty list.
      var _multiAppByAppIds: List<ApplicationDetailsQuery.MultiAppByAppId>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffered (obj(true)): the object is read twice, for __typename and for the fragment.
          0 -> _multiAppByAppIds = MultiAppByAppId.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ApplicationDetailsQuery.Data(
        multiAppByAppIds = _multiAppByAppIds
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ApplicationDetailsQuery.Data) {
      writer.name("multiAppByAppIds")
      // The list is written with the same buffered, list and nullable wrapping used for reading,
      // so a null value is written as JSON null.
      MultiAppByAppId.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.multiAppByAppIds)
    }
  }

  object MultiAppByAppId : Adapter<ApplicationDetailsQuery.MultiAppByAppId> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ApplicationDetailsQuery.MultiAppByAppId {
      var __typename: String? = null
      // The first pass looks only for __typename; the rest of the element is left to the fragment
      // adapter after the rewind.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val _applicationDetails = ApplicationDetailsImpl_ResponseAdapter.ApplicationDetails.fromJson(reader, customScalarAdapters)

      return ApplicationDetailsQuery.MultiAppByAppId(
        __typename = __typename!!,
        applicationDetails = _applicationDetails
      )
    }

    /**
     * On writing, __typename comes first and the fragment adapter appends its fields after it, so
     * no rewind is needed.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ApplicationDetailsQuery.MultiAppByAppId) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ApplicationDetailsImpl_ResponseAdapter.ApplicationDetails.toJson(writer, customScalarAdapters, value.applicationDetails)
    }
  }
}
