/*
 * Reads and writes the visibility-settings update mutation response as a three-level chain: Data,
 * then CandidateProfile, then VisibilitySettings. Each adapter matches field names through
 * selectName and builds its object when the loop ends. Nested objects go through obj(), which
 * handles the surrounding JSON object, and the single leaf value goes through the visibility enum
 * adapter wrapped in nullable(). toJson retraces the chain and writes every name.
 */
package com.syletia.jobs.candidateprofile.impl.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.syletia.jobs.candidateprofile.impl.UpdateVisibilitySettingsMutation
import com.syletia.jobs.candidateprofile.impl.type.CandidateProfileVisibility
import com.syletia.jobs.candidateprofile.impl.type.adapter.CandidateProfileVisibility_ResponseAdapter

object UpdateVisibilitySettingsMutation_ResponseAdapter {
  object Data : Adapter<UpdateVisibilitySettingsMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "candidateProfile"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateVisibilitySettingsMutation.Data {
      var __candidateProfile: UpdateVisibilitySettingsMutation.CandidateProfile? = null
      // The loop runs until selectName returns anything other than 0, and a repeated
      // candidateProfile name overwrites the earlier value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __candidateProfile = CandidateProfile.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> return UpdateVisibilitySettingsMutation.Data(
            candidateProfile = __candidateProfile
          )
        }
      }
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateVisibilitySettingsMutation.Data
    ) {
      writer.name("candidateProfile")
      // The name is written even for a null candidateProfile, and nullable() then emits a JSON
      // null.
      CandidateProfile.obj().nullable().toJson(writer, customScalarAdapters, value.candidateProfile)
    }
  }

  object CandidateProfile : Adapter<UpdateVisibilitySettingsMutation.CandidateProfile> {
    val RESPONSE_NAMES: List<String> = listOf(
      "visibilitySettings"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateVisibilitySettingsMutation.CandidateProfile {
      // visibilitySettings must be present: its slot starts null, and the !! below throws
      // NullPointerException if the loop ends without it.
      var __visibilitySettings: UpdateVisibilitySettingsMutation.VisibilitySettings? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __visibilitySettings = VisibilitySettings.obj().fromJson(reader, customScalarAdapters)
          else -> return UpdateVisibilitySettingsMutation.CandidateProfile(
            visibilitySettings = __visibilitySettings!!
          )
        }
      }
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateVisibilitySettingsMutation.CandidateProfile
    ) {
      writer.name("visibilitySettings")
      VisibilitySettings.obj().toJson(writer, customScalarAdapters, value.visibilitySettings)
    }
  }

  object VisibilitySettings : Adapter<UpdateVisibilitySettingsMutation.VisibilitySettings> {
    val RESPONSE_NAMES: List<String> = listOf(
      "visibility"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdateVisibilitySettingsMutation.VisibilitySettings {
      var __visibility: CandidateProfileVisibility? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // visibility may be a JSON null or missing, and both leave it null. For example, an
          // empty object {} gives VisibilitySettings(visibility = null).
          0 -> __visibility = CandidateProfileVisibility_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> return UpdateVisibilitySettingsMutation.VisibilitySettings(
            visibility = __visibility
          )
        }
      }
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdateVisibilitySettingsMutation.VisibilitySettings
    ) {
      writer.name("visibility")
      // A null visibility is written as a JSON null, so the field name is always present in the
      // output.
      CandidateProfileVisibility_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.visibility)
    }
  }
}
