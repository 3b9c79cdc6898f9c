/*
 * Converts the JSON response of the last-application query into LastApplicationQuery model objects
 * and back. Data's adapter hands the nested object to CandidateProfile's adapter, which hands its
 * nested object to LatestApplication's. Each nested adapter is wrapped with obj() to enter and
 * leave the JSON object, and with nullable() where the field may be JSON null. Each fromJson loops
 * over the keys with selectName, keeps each recognised value in a local, then builds the model and
 * forces required locals with !!. Each toJson writes the keys in the order of its RESPONSE_NAMES.
 */
package com.syletia.jobs.ad.impl.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.syletia.jobs.ad.impl.LastApplicationQuery

public object LastApplicationQuery_ResponseAdapter {
  public object Data: Adapter<LastApplicationQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LastApplicationQuery.Data {
      var _candidateProfile: LastApplicationQuery.CandidateProfile? = null
      while (true) {
        // selectName returns the position in RESPONSE_NAMES of the next key and skips keys not in
        // the list. Once the object has no more keys it returns -1, which falls to the else branch
        // and ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _candidateProfile = CandidateProfile.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // candidateProfile stays null both when the key is missing and when its value is JSON null,
      // so callers see the two cases the same way.
      return LastApplicationQuery.Data(
        _candidateProfile
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: LastApplicationQuery.Data) {
      writer.name("candidateProfile")
      CandidateProfile.obj().nullable().toJson(writer, customScalarAdapters, value.candidateProfile)
    }

    /**
     * The when branches read a key by its index in this list, so reordering or inserting names
     * must be matched by renumbering the branches.
     */
    public val RESPONSE_NAMES: List<String> = listOf("candidateProfile")
  }

  public object CandidateProfile: Adapter<LastApplicationQuery.CandidateProfile> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LastApplicationQuery.CandidateProfile {
      var _latestApplication: LastApplicationQuery.LatestApplication? = null
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _latestApplication = LatestApplication.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response without __typename throws NullPointerException here, while a missing
      // latestApplication just stays null. A repeated key keeps its last value because each branch
      // overwrites the local.
      return LastApplicationQuery.CandidateProfile(
        _latestApplication,
        __typename!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: LastApplicationQuery.CandidateProfile) {
      writer.name("latestApplication")
      LatestApplication.obj().nullable().toJson(writer, customScalarAdapters, value.latestApplication)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }

    public val RESPONSE_NAMES: List<String> = listOf("latestApplication", "__typename")
  }

  public object LatestApplication: Adapter<LastApplicationQuery.LatestApplication> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LastApplicationQuery.LatestApplication {
      // For {"id":"7","createdAt":"t","__typename":"A"}, selectName yields 1, 0, 4 and then -1.
      // That sets id and createdAt, leaves both employer-status locals null, and still builds the
      // object.
      var _createdAt: String? = null
      var _id: String? = null
      var _employerStatus: String? = null
      var _employerStatusChangedAt: String? = null
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _createdAt = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          // These two fields use the nullable string adapter, so a JSON null and a missing key
          // both leave them null without failing.
          2 -> _employerStatus = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _employerStatusChangedAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // createdAt, id and __typename are required, and a response lacking any of them throws here
      // rather than producing a partial object.
      return LastApplicationQuery.LatestApplication(
        _createdAt!!,
        _id!!,
        _employerStatus,
        _employerStatusChangedAt,
        __typename!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: LastApplicationQuery.LatestApplication) {
      writer.name("createdAt")
      StringAdapter.toJson(writer, customScalarAdapters, value.createdAt)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("employerStatus")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.employerStatus)
      writer.name("employerStatusChangedAt")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.employerStatusChangedAt)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }

    public val RESPONSE_NAMES: List<String> = listOf("createdAt", "id", "employerStatus", "employerStatusChangedAt", "__typename")
  }
}
