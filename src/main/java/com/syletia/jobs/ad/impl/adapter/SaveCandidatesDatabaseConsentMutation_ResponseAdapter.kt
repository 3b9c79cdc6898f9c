/*
 * Converts the consent mutation's response between JSON and three nested types. Data wraps an
 * optional CandidateProfile, which wraps an optional CandidatesDatabaseConsentSetting carrying a
 * Boolean value and a type name. Each fromJson loops over the fields, matches them by index in its
 * own RESPONSE_NAMES, and descends one level through obj().nullable(). Each toJson writes the
 * fields back under the same names.
 */
package com.syletia.jobs.ad.impl.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.syletia.jobs.ad.impl.SaveCandidatesDatabaseConsentMutation

public object SaveCandidatesDatabaseConsentMutation_ResponseAdapter {
  public object Data: Adapter<SaveCandidatesDatabaseConsentMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SaveCandidatesDatabaseConsentMutation.Data {
      var _candidateProfile: SaveCandidatesDatabaseConsentMutation.CandidateProfile? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null and a missing key both leave the profile null.
          0 -> _candidateProfile = CandidateProfile.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SaveCandidatesDatabaseConsentMutation.Data(_candidateProfile)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: SaveCandidatesDatabaseConsentMutation.Data) {
      writer.name("candidateProfile")
      CandidateProfile.obj().nullable().toJson(writer, customScalarAdapters, value.candidateProfile)
    }

    public val RESPONSE_NAMES: List<String> = listOf("candidateProfile")
  }

  public object CandidateProfile: Adapter<SaveCandidatesDatabaseConsentMutation.CandidateProfile> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SaveCandidatesDatabaseConsentMutation.CandidateProfile {
      // Holds the candidatesDatabaseConsentSetting field; the JSON key is the long name in
      // RESPONSE_NAMES, not this variable's name.
      var _setting: SaveCandidatesDatabaseConsentMutation.CandidatesDatabaseConsentSetting? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _setting = CandidatesDatabaseConsentSetting.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The setting stays null when its key is absent or null, so a null here does not tell which
      // of the two happened.
      return SaveCandidatesDatabaseConsentMutation.CandidateProfile(_setting)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: SaveCandidatesDatabaseConsentMutation.CandidateProfile) {
      writer.name("candidatesDatabaseConsentSetting")
      CandidatesDatabaseConsentSetting.obj().nullable().toJson(writer, customScalarAdapters, value.candidatesDatabaseConsentSetting)
    }

    public val RESPONSE_NAMES: List<String> = listOf("candidatesDatabaseConsentSetting")
  }

  public object CandidatesDatabaseConsentSetting: Adapter<SaveCandidatesDatabaseConsentMutation.CandidatesDatabaseConsentSetting> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SaveCandidatesDatabaseConsentMutation.CandidatesDatabaseConsentSetting {
      var _value: Boolean? = null
      var __typename: String? = null
      while (true) {
        // Index 0 is value and index 1 is __typename, matching the order of RESPONSE_NAMES below.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _value = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are required, so if either key is missing the !! throws NullPointerException
      // instead of returning a partial setting.
      return SaveCandidatesDatabaseConsentMutation.CandidatesDatabaseConsentSetting(_value!!, __typename!!)
    }

    /**
     * Writes value before __typename, the same order as RESPONSE_NAMES, with no braces of its own.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: SaveCandidatesDatabaseConsentMutation.CandidatesDatabaseConsentSetting) {
      writer.name("value")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.value)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }

    public val RESPONSE_NAMES: List<String> = listOf("value", "__typename")
  }
}
