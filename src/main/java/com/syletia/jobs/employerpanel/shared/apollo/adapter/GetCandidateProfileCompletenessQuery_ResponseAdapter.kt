/*
 * Converts the candidate-profile-completeness query response between JSON and the
 * GetCandidateProfileCompletenessQuery classes, three objects deep. Data hands getProfileData to
 * GetProfileData, which reads a required candidateId string and an optional candidateProfile
 * object. CandidateProfile reads a required integer, completeness. Each nested adapter is reached
 * through obj(), which enters and leaves the JSON object, so each fromJson only loops over field
 * names. Each toJson writes fields in the order of its RESPONSE_NAMES.
 */
package com.syletia.jobs.employerpanel.shared.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.syletia.jobs.employerpanel.shared.apollo.GetCandidateProfileCompletenessQuery

object GetCandidateProfileCompletenessQuery_ResponseAdapter {

  object Data : Adapter<GetCandidateProfileCompletenessQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("getProfileData")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetCandidateProfileCompletenessQuery.Data {
      var _getProfileData: GetCandidateProfileCompletenessQuery.GetProfileData? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _getProfileData = GetProfileData.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetCandidateProfileCompletenessQuery.Data(
        getProfileData = _getProfileData!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetCandidateProfileCompletenessQuery.Data
    ) {
      writer.name("getProfileData")
      GetProfileData.obj().toJson(writer, customScalarAdapters, value.getProfileData)
    }
  }

  object GetProfileData : Adapter<GetCandidateProfileCompletenessQuery.GetProfileData> {
    /**
     * Positions in this list are the indices that selectName returns: 0 fills candidateId and 1
     * fills candidateProfile. Reordering the list means swapping the when branches to match.
     */
    val RESPONSE_NAMES: List<String> = listOf("candidateId", "candidateProfile")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetCandidateProfileCompletenessQuery.GetProfileData {
      var _candidateId: String? = null
      var _candidateProfile: GetCandidateProfileCompletenessQuery.CandidateProfile? = null
      while (true) {
        // The keys may arrive in either order. The loop assigns whichever key selectName matches
        // and stops on any result other than 0 or 1.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _candidateId = StringAdapter.fromJson(reader, customScalarAdapters)
          // nullable() turns a JSON null here into a Kotlin null instead of failing. No !! is
          // applied to this value, so a profile that is null or absent still yields a
          // GetProfileData with candidateProfile = null.
          1 -> _candidateProfile = CandidateProfile.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetCandidateProfileCompletenessQuery.GetProfileData(
        candidateId = _candidateId!!,
        candidateProfile = _candidateProfile
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetCandidateProfileCompletenessQuery.GetProfileData
    ) {
      writer.name("candidateId")
      StringAdapter.toJson(writer, customScalarAdapters, value.candidateId)
      writer.name("candidateProfile")
      // The nullable wrapper writes a JSON null when candidateProfile is null, so the key is still
      // present in the output.
      CandidateProfile.obj().nullable().toJson(writer, customScalarAdapters, value.candidateProfile)
    }
  }

  object CandidateProfile : Adapter<GetCandidateProfileCompletenessQuery.CandidateProfile> {
    val RESPONSE_NAMES: List<String> = listOf("completeness")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetCandidateProfileCompletenessQuery.CandidateProfile {
      var _completeness: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // completeness is required, so a missing key makes the !! below throw a
          // NullPointerException.
          0 -> _completeness = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetCandidateProfileCompletenessQuery.CandidateProfile(
        completeness = _completeness!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetCandidateProfileCompletenessQuery.CandidateProfile
    ) {
      writer.name("completeness")
      IntAdapter.toJson(writer, customScalarAdapters, value.completeness)
    }
  }
}
