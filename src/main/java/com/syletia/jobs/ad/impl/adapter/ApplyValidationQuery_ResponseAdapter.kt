/*
 * Reads and writes the response of ApplyValidationQuery as three nested objects: Data holds an
 * optional CandidateProfile, which holds an optional ApplyValidation and a type name. Each
 * fromJson walks an object's fields by their index in its RESPONSE_NAMES, recurses into the next
 * level through obj().nullable(), and builds the data class at the end. Each toJson writes the
 * same names in the same order.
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
import com.syletia.jobs.ad.impl.ApplyValidationQuery

public object ApplyValidationQuery_ResponseAdapter {
  public object Data: Adapter<ApplyValidationQuery.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ApplyValidationQuery.Data {
      var _candidateProfile: ApplyValidationQuery.CandidateProfile? = null
      while (true) {
        // selectName gives the index of the next field listed in RESPONSE_NAMES, and any result
        // outside those indices leaves the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() reads the braces around the nested object, and nullable() turns a JSON null into
          // a null profile.
          0 -> _candidateProfile = CandidateProfile.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ApplyValidationQuery.Data(
        _candidateProfile
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ApplyValidationQuery.Data) {
      writer.name("candidateProfile")
      CandidateProfile.obj().nullable().toJson(writer, customScalarAdapters, value.candidateProfile)
    }

    public val RESPONSE_NAMES: List<String> = listOf("candidateProfile")
  }

  public object CandidateProfile: Adapter<ApplyValidationQuery.CandidateProfile> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ApplyValidationQuery.CandidateProfile {
      var _applyValidation: ApplyValidationQuery.ApplyValidation? = null
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _applyValidation = ApplyValidation.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // __typename!! throws NullPointerException when the response has no __typename, while a
      // missing applyValidation just stays null.
      return ApplyValidationQuery.CandidateProfile(
        _applyValidation,
        __typename!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ApplyValidationQuery.CandidateProfile) {
      writer.name("applyValidation")
      ApplyValidation.obj().nullable().toJson(writer, customScalarAdapters, value.applyValidation)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }

    /**
     * The indices in this list are the branch numbers used in fromJson, so reordering it means
     * renumbering those branches.
     */
    public val RESPONSE_NAMES: List<String> = listOf("applyValidation", "__typename")
  }

  public object ApplyValidation: Adapter<ApplyValidationQuery.ApplyValidation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ApplyValidationQuery.ApplyValidation {
      var _result: Boolean? = null
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _result = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are required, so a response without result or __typename fails here with
      // NullPointerException.
      return ApplyValidationQuery.ApplyValidation(
        _result!!,
        __typename!!
      )
    }

    /**
     * Writes field names without opening an object, because the obj() wrapper used by the caller
     * adds the braces.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ApplyValidationQuery.ApplyValidation) {
      writer.name("result")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.result)
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }

    public val RESPONSE_NAMES: List<String> = listOf("result", "__typename")
  }
}
