/*
 * Converts the JSON response of JobSeekerQuery into JobSeekerQuery.Data and back, through two
 * nested adapters. Data reads an optional candidateProfile object and hands it to
 * CandidateProfile, which reads a nullable isJobSeeker flag and the required __typename. Scalar
 * values go through the Adapters holders, while obj() and nullable() supply the braces and the
 * null handling around CandidateProfile.
 */
package com.syletia.jobs.ad.impl.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.syletia.jobs.ad.impl.JobSeekerQuery

public object JobSeekerQuery_ResponseAdapter {
  public object Data : Adapter<JobSeekerQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("candidateProfile")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JobSeekerQuery.Data {
      var _candidateProfile: JobSeekerQuery.CandidateProfile? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null or absent candidateProfile leaves Data.candidateProfile null, and obj()
          // consumes the braces around the nested fields.
          0 -> _candidateProfile = CandidateProfile.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return JobSeekerQuery.Data(
        candidateProfile = _candidateProfile
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: JobSeekerQuery.Data,
    ) {
      writer.name("candidateProfile")
      CandidateProfile.obj().nullable().toJson(writer, customScalarAdapters,
          value.candidateProfile)
    }
  }

  public object CandidateProfile : Adapter<JobSeekerQuery.CandidateProfile> {
    public val RESPONSE_NAMES: List<String> = listOf("isJobSeeker", "__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JobSeekerQuery.CandidateProfile {
      var _isJobSeeker: Boolean? = null
      var _typename: String? = null
      while (true) {
        // Keys can arrive in any order. A response that lists __typename first matches 1 and then
        // 0, and both variables are filled.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _isJobSeeker = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> _typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // __typename must be present or the !! throws, while isJobSeeker stays null when it is
      // absent or null.
      return JobSeekerQuery.CandidateProfile(
            isJobSeeker = _isJobSeeker,
            __typename = _typename!!
          )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: JobSeekerQuery.CandidateProfile,
    ) {
      writer.name("isJobSeeker")
      Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isJobSeeker)

      // __typename is written after isJobSeeker, following the order of RESPONSE_NAMES.
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }
}
