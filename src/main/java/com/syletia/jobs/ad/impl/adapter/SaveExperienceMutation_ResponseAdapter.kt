/*
 * Turns the save-experience mutation's response into four nested types and back: Data, an optional
 * CandidateProfile, an optional Experience, and a nullable list of Experience1 entries, one per
 * job. Each level's fromJson loops over the object's fields, picks a branch by index in its
 * RESPONSE_NAMES, and hands nested values to the next adapter wrapped in obj(), list() and
 * nullable(). toJson writes every field back under the same keys. Experience1 is the only level
 * with required fields.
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
import com.syletia.jobs.ad.impl.SaveExperienceMutation

object SaveExperienceMutation_ResponseAdapter {
  object Data : Adapter<SaveExperienceMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("candidateProfile")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SaveExperienceMutation.Data {
      var candidateProfile: SaveExperienceMutation.CandidateProfile? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> candidateProfile = CandidateProfile.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SaveExperienceMutation.Data(candidateProfile = candidateProfile)
    }

    /**
     * Writes the candidateProfile key even when the profile is null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SaveExperienceMutation.Data) {
      writer.name("candidateProfile")
      CandidateProfile.obj().nullable().toJson(writer, customScalarAdapters, value.candidateProfile)
    }
  }

  object CandidateProfile : Adapter<SaveExperienceMutation.CandidateProfile> {
    /**
     * The key experience appears at two levels: as the profile's field and, inside it, as the list
     * of entries.
     */
    val RESPONSE_NAMES: List<String> = listOf("experience")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SaveExperienceMutation.CandidateProfile {
      var experience: SaveExperienceMutation.Experience? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The Experience adapter reads the inner object, and a null or missing key leaves
          // experience null.
          0 -> experience = Experience.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SaveExperienceMutation.CandidateProfile(experience = experience)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SaveExperienceMutation.CandidateProfile) {
      writer.name("experience")
      Experience.obj().nullable().toJson(writer, customScalarAdapters, value.experience)
    }
  }

  object Experience : Adapter<SaveExperienceMutation.Experience> {
    val RESPONSE_NAMES: List<String> = listOf("experience")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SaveExperienceMutation.Experience {
      var experience: List<SaveExperienceMutation.Experience1>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // list() reads a JSON array with one Experience1 per element, and nullable() lets the
          // whole array be null; an empty array gives an empty list, not null.
          0 -> experience = Experience1.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SaveExperienceMutation.Experience(experience = experience)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SaveExperienceMutation.Experience) {
      writer.name("experience")
      // A null list is written as a JSON null rather than being left out.
      Experience1.obj().list().nullable().toJson(writer, customScalarAdapters, value.experience)
    }
  }

  object Experience1 : Adapter<SaveExperienceMutation.Experience1> {
    /**
     * Indices 0 to 7 are the branch numbers in fromJson, so the order here must match those
     * branches.
     */
    val RESPONSE_NAMES: List<String> =
        listOf("jobTitle", "employerName", "description", "startYear", "startMonth", "endYear", "endMonth", "ongoing")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SaveExperienceMutation.Experience1 {
      var jobTitle: String? = null
      var employerName: String? = null
      var description: String? = null
      var startYear: Int? = null
      var startMonth: Int? = null
      var endYear: Int? = null
      var endMonth: Int? = null
      // All variables start as null, and any key absent from the response leaves its variable
      // null.
      var ongoing: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> jobTitle = StringAdapter.fromJson(reader, customScalarAdapters)
          // employerName, description, endYear and endMonth use nullable adapters, so a JSON null
          // is kept as null.
          1 -> employerName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // startYear and startMonth use non-null adapters, so these keys must hold a number.
          3 -> startYear = IntAdapter.fromJson(reader, customScalarAdapters)
          4 -> startMonth = IntAdapter.fromJson(reader, customScalarAdapters)
          5 -> endYear = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          6 -> endMonth = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          7 -> ongoing = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Fails with NullPointerException when jobTitle, startYear, startMonth or ongoing is
      // missing. For example, an entry with only jobTitle and ongoing passes jobTitle!! and then
      // breaks at startYear!!.
      return SaveExperienceMutation.Experience1(jobTitle!!, employerName, description, startYear!!, startMonth!!, endYear, endMonth, ongoing!!)
    }

    /**
     * Writes all eight keys in the order of RESPONSE_NAMES, and the four optional fields are
     * written as JSON nulls when null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SaveExperienceMutation.Experience1) {
      writer.name("jobTitle"); StringAdapter.toJson(writer, customScalarAdapters, value.jobTitle)
      writer.name("employerName"); NullableStringAdapter.toJson(writer, customScalarAdapters, value.employerName)
      writer.name("description"); NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("startYear"); IntAdapter.toJson(writer, customScalarAdapters, value.startYear)
      writer.name("startMonth"); IntAdapter.toJson(writer, customScalarAdapters, value.startMonth)
      writer.name("endYear"); NullableIntAdapter.toJson(writer, customScalarAdapters, value.endYear)
      writer.name("endMonth"); NullableIntAdapter.toJson(writer, customScalarAdapters, value.endMonth)
      writer.name("ongoing"); BooleanAdapter.toJson(writer, customScalarAdapters, value.ongoing)
    }
  }
}
