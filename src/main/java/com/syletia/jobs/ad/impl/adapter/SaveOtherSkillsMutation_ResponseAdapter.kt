/*
 * Reads and writes the SaveOtherSkills response: Data holds an optional CandidateProfile whose
 * single field, saveOtherSkills, is a nullable Boolean. Each fromJson loops over the object's
 * fields, matches them by index in RESPONSE_NAMES, and descends through obj().nullable(). Each
 * toJson writes the same key back. The key saveOtherSkills is the alias in
 * SaveOtherSkillsMutation's document.
 */
package com.syletia.jobs.ad.impl.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.syletia.jobs.ad.impl.SaveOtherSkillsMutation

object SaveOtherSkillsMutation_ResponseAdapter {
  object Data : Adapter<SaveOtherSkillsMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("candidateProfile")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SaveOtherSkillsMutation.Data {
      var candidateProfile: SaveOtherSkillsMutation.CandidateProfile? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null or missing profile leaves Data.candidateProfile null.
          0 -> candidateProfile = CandidateProfile.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SaveOtherSkillsMutation.Data(candidateProfile = candidateProfile)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SaveOtherSkillsMutation.Data) {
      writer.name("candidateProfile")
      // The key is written even for a null profile, as a JSON null.
      CandidateProfile.obj().nullable().toJson(writer, customScalarAdapters, value.candidateProfile)
    }
  }

  object CandidateProfile : Adapter<SaveOtherSkillsMutation.CandidateProfile> {
    /**
     * Index 0 is the only branch in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("saveOtherSkills")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SaveOtherSkillsMutation.CandidateProfile {
      var saveOtherSkills: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // true, false and JSON null are all accepted, and an absent key also leaves the value
          // null, so a null result does not show which case occurred.
          0 -> saveOtherSkills = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SaveOtherSkillsMutation.CandidateProfile(saveOtherSkills = saveOtherSkills)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SaveOtherSkillsMutation.CandidateProfile) {
      writer.name("saveOtherSkills")
      // Writes a JSON null when the result is null.
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.saveOtherSkills)
    }
  }
}
