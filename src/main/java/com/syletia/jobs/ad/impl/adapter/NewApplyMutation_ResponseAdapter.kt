/*
 * Reads and writes the response of the new-apply mutation: a candidateProfile object that may be
 * null, whose only field is the applyNew string. Data's adapter passes the nested object to
 * CandidateProfile's adapter through obj() and nullable(). Both fromJson methods loop on
 * selectName until it returns -1.
 */
package com.syletia.jobs.ad.impl.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.syletia.jobs.ad.impl.NewApplyMutation

public object NewApplyMutation_ResponseAdapter {
  public object Data: Adapter<NewApplyMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewApplyMutation.Data {
      var _candidateProfile: NewApplyMutation.CandidateProfile? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _candidateProfile = CandidateProfile.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NewApplyMutation.Data(
        _candidateProfile
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NewApplyMutation.Data) {
      writer.name("candidateProfile")
      CandidateProfile.obj().nullable().toJson(writer, customScalarAdapters, value.candidateProfile)
    }

    public val RESPONSE_NAMES: List<String> = listOf("candidateProfile")
  }

  public object CandidateProfile: Adapter<NewApplyMutation.CandidateProfile> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewApplyMutation.CandidateProfile {
      var _applyNew: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // selectName skips unknown keys, so extra fields in the response do not disturb this
          // loop.
          0 -> _applyNew = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // applyNew is required, so an object without it throws NullPointerException here. A JSON
      // null candidateProfile is turned into null by nullable() and never reaches this method.
      return NewApplyMutation.CandidateProfile(
        _applyNew!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NewApplyMutation.CandidateProfile) {
      writer.name("applyNew")
      StringAdapter.toJson(writer, customScalarAdapters, value.applyNew)
    }

    /**
     * Index 0 here is the applyNew branch above, so the list and the when must change together.
     */
    public val RESPONSE_NAMES: List<String> = listOf("applyNew")
  }
}
