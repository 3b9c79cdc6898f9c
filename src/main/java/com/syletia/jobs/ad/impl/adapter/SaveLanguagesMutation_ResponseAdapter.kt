/*
 * Converts the SaveLanguages response between JSON and the nested types of SaveLanguagesMutation:
 * Data, an optional CandidateProfile, and a nullable list of Language entries. Each fromJson walks
 * an object's fields by index in its RESPONSE_NAMES and delegates nested values to the next
 * adapter. Each Language pairs a CandidateProfileLanguage with a CandidateProfileProficiency, and
 * each of the two is read and written by its own type adapter. The keys candidateProfile and
 * languages are the aliases in SaveLanguagesMutation's document.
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
import com.syletia.jobs.ad.impl.SaveLanguagesMutation
import com.syletia.jobs.ad.impl.type.adapter.CandidateProfileLanguage_ResponseAdapter
import com.syletia.jobs.ad.impl.type.adapter.CandidateProfileProficiency_ResponseAdapter
import com.syletia.jobs.ad.impl.type.CandidateProfileLanguage
import com.syletia.jobs.ad.impl.type.CandidateProfileProficiency

object SaveLanguagesMutation_ResponseAdapter {
  object Data : Adapter<SaveLanguagesMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("candidateProfile")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SaveLanguagesMutation.Data {
      var candidateProfile: SaveLanguagesMutation.CandidateProfile? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null or missing candidateProfile gives a Data with a null profile.
          0 -> candidateProfile = CandidateProfile.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SaveLanguagesMutation.Data(candidateProfile = candidateProfile)
    }

    /**
     * Always writes the candidateProfile key, including when the profile is null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SaveLanguagesMutation.Data) {
      writer.name("candidateProfile")
      CandidateProfile.obj().nullable().toJson(writer, customScalarAdapters, value.candidateProfile)
    }
  }

  object CandidateProfile : Adapter<SaveLanguagesMutation.CandidateProfile> {
    val RESPONSE_NAMES: List<String> = listOf("languages")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SaveLanguagesMutation.CandidateProfile {
      var languages: List<SaveLanguagesMutation.Language>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Reads the saved languages as a JSON array of Language objects; null stays null, and an
          // empty array gives an empty list.
          0 -> languages = Language.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SaveLanguagesMutation.CandidateProfile(languages = languages)
    }

    /**
     * Writes a JSON null for the key when the list is null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SaveLanguagesMutation.CandidateProfile) {
      writer.name("languages")
      Language.obj().list().nullable().toJson(writer, customScalarAdapters, value.languages)
    }
  }

  object Language : Adapter<SaveLanguagesMutation.Language> {
    /**
     * Index 0 reads language and index 1 reads proficiency in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("language", "proficiency")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SaveLanguagesMutation.Language {
      var language: CandidateProfileLanguage? = null
      var proficiency: CandidateProfileProficiency? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Decoding of the value is left to CandidateProfileLanguage_ResponseAdapter.
          0 -> language = CandidateProfileLanguage_ResponseAdapter.fromJson(reader, customScalarAdapters)
          1 -> proficiency = CandidateProfileProficiency_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both values are required, so an entry missing language or proficiency throws
      // NullPointerException at the !!.
      return SaveLanguagesMutation.Language(language = language!!, proficiency = proficiency!!)
    }

    /**
     * Writes language, then proficiency, without braces, because the obj() wrapper in
     * CandidateProfile supplies them.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SaveLanguagesMutation.Language) {
      writer.name("language")
      CandidateProfileLanguage_ResponseAdapter.toJson(writer, customScalarAdapters, value.language)
      writer.name("proficiency")
      CandidateProfileProficiency_ResponseAdapter.toJson(writer, customScalarAdapters, value.proficiency)
    }
  }
}
