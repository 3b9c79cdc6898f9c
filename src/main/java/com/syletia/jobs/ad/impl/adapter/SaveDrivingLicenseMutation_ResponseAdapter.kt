/*
 * Maps the driving-licence mutation's response: Data holds an optional CandidateProfile, which
 * holds one nullable Boolean, saveDrivingLicense. fromJson reads fields by their index in
 * RESPONSE_NAMES until selectName returns anything else, and toJson writes the same keys back. The
 * obj() wrapper around CandidateProfile supplies the braces that its own fromJson and toJson do
 * not handle.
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
import com.syletia.jobs.ad.impl.SaveDrivingLicenseMutation

object SaveDrivingLicenseMutation_ResponseAdapter {
  object Data : Adapter<SaveDrivingLicenseMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("candidateProfile")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SaveDrivingLicenseMutation.Data {
      var candidateProfile: SaveDrivingLicenseMutation.CandidateProfile? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null or absent candidateProfile leaves the result's profile null without failing.
          0 -> candidateProfile = CandidateProfile.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SaveDrivingLicenseMutation.Data(candidateProfile = candidateProfile)
    }

    /**
     * Always writes the candidateProfile key, as a JSON null when the profile is null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SaveDrivingLicenseMutation.Data) {
      writer.name("candidateProfile")
      CandidateProfile.obj().nullable().toJson(writer, customScalarAdapters, value.candidateProfile)
    }
  }

  object CandidateProfile : Adapter<SaveDrivingLicenseMutation.CandidateProfile> {
    val RESPONSE_NAMES: List<String> = listOf("saveDrivingLicense")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SaveDrivingLicenseMutation.CandidateProfile {
      var saveDrivingLicense: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableBooleanAdapter accepts a JSON null, so true, false and null are all possible,
          // and a missing key also yields null.
          0 -> saveDrivingLicense = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SaveDrivingLicenseMutation.CandidateProfile(saveDrivingLicense = saveDrivingLicense)
    }

    /**
     * A null result is written as a JSON null rather than leaving the key out.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SaveDrivingLicenseMutation.CandidateProfile) {
      writer.name("saveDrivingLicense")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.saveDrivingLicense)
    }
  }
}
