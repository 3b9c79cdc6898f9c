/*
 * Converts the JSON response of ApplicationCardQuery into its model and back. Data reads one
 * required applicationByAppId object, which is always buffered by obj(true). In a first pass
 * ApplicationByAppId reads __typename and relatedAppsIds. It then rewinds the buffer so that
 * ApplicationCardImpl_ResponseAdapter can read the card fields from the same object. Writing goes
 * the other way: first __typename, then relatedAppsIds, then the fragment's fields, all into one
 * object.
 */
package com.syletia.jobs.employerpanel.impl.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.syletia.jobs.employerpanel.impl.ApplicationCardQuery
import com.syletia.jobs.employerpanel.impl.fragment.ApplicationCardImpl_ResponseAdapter

public object ApplicationCardQuery_ResponseAdapter {
  public object Data : Adapter<ApplicationCardQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf<String>(
      "applicationByAppId",
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ApplicationCardQuery.Data {
      var _applicationByAppId: ApplicationCardQuery.ApplicationByAppId? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The buffering from obj(true) is needed because ApplicationByAppId rewinds the object
          // after its first pass.
          0 -> _applicationByAppId = ApplicationByAppId.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If applicationByAppId is absent, !! throws a NullPointerException.
      return ApplicationCardQuery.Data(
        _applicationByAppId!!,
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ApplicationCardQuery.Data,
    ) {
      writer.name("applicationByAppId")

      ApplicationByAppId.obj(true).toJson(writer, customScalarAdapters, value.applicationByAppId)
    }
  }

  public object ApplicationByAppId : Adapter<ApplicationCardQuery.ApplicationByAppId> {
    public val RESPONSE_NAMES: List<String> = listOf<String>(
      "__typename",
      "relatedAppsIds",
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ApplicationCardQuery.ApplicationByAppId {
      var __typename: String? = null
      // Both the list and its elements may be null, so a value such as ["a", null] is kept as it
      // is.
      var _relatedAppsIds: List<String?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          // A JSON null for the key gives a null list; any other key selectName does not know is
          // skipped.
          1 -> _relatedAppsIds = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      val _typename = __typename
      // A missing __typename stops the read with an IllegalStateException, even if relatedAppsIds
      // was found.
      if (_typename == null) {
        throw IllegalStateException("__typename was not found".toString())
      } else {
        // the fragment fields are read from the same object again
        reader.rewind()
      }
      
      // After the rewind this pass reads the object from its start, so keys already read in the
      // first pass may be read again by the fragment.
      val applicationCard = ApplicationCardImpl_ResponseAdapter.ApplicationCard.fromJson(reader, customScalarAdapters)
      return ApplicationCardQuery.ApplicationByAppId(
        _typename,
        relatedAppsIds = _relatedAppsIds,
        applicationCard = applicationCard,
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ApplicationCardQuery.ApplicationByAppId,
    ) {
      writer.name("__typename")

      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("relatedAppsIds")

      // A null list is written as a JSON null, and each null element inside the list as null.
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.relatedAppsIds)

      // The card fields go into the same JSON object, after relatedAppsIds.
      ApplicationCardImpl_ResponseAdapter.ApplicationCard.toJson(writer, customScalarAdapters, value.applicationCard)
    }
  }
}
