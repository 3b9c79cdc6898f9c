/*
 * Turns the JSON reply of ApplyQuestionsQuery into ApplyQuestionsQuery.Data and back. There is one
 * adapter object per nesting level: Data, CandidateProfile, ApplyQuestion and Answer. Each adapter
 * hands its nested object to the next through obj(), which frames the JSON object. In fromJson,
 * each adapter loops over selectName against its RESPONSE_NAMES, stores each value by index, and
 * stops on any index it does not list. Required fields are then checked with !!. Each toJson
 * writes the same keys in RESPONSE_NAMES order.
 */
package com.syletia.jobs.applyform.impl.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.syletia.jobs.applyform.impl.ApplyQuestionsQuery

/**
 * Reads the apply questions of an ad: data.candidateProfile.applyQuestions[].answers[].
 */
object ApplyQuestionsQuery_ResponseAdapter {

  /**
   * Reads the top-level data object, whose only listed key is candidateProfile.
   */
  object Data : Adapter<ApplyQuestionsQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("candidateProfile")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ApplyQuestionsQuery.Data {
      var _candidateProfile: ApplyQuestionsQuery.CandidateProfile? = null
      // The loop ends on any selectName result that has no branch, which is how the end of the
      // object is reached.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _candidateProfile = CandidateProfile.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ApplyQuestionsQuery.Data(candidateProfile = _candidateProfile)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ApplyQuestionsQuery.Data) {
      writer.name("candidateProfile")
      CandidateProfile.obj().nullable().toJson(writer, customScalarAdapters, value.candidateProfile)
    }
  }

  object CandidateProfile : Adapter<ApplyQuestionsQuery.CandidateProfile> {
    val RESPONSE_NAMES: List<String> = listOf("applyQuestions")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ApplyQuestionsQuery.CandidateProfile {
      var _applyQuestions: List<ApplyQuestionsQuery.ApplyQuestion?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Both the list and each element may be null, so [null, {...}] gives a two-element list
          // whose first entry is null.
          0 -> _applyQuestions = ApplyQuestion.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ApplyQuestionsQuery.CandidateProfile(applyQuestions = _applyQuestions)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ApplyQuestionsQuery.CandidateProfile) {
      writer.name("applyQuestions")
      ApplyQuestion.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.applyQuestions)
    }
  }

  object ApplyQuestion : Adapter<ApplyQuestionsQuery.ApplyQuestion> {
    /**
     * Index positions here match the when branches below, so reordering this list without the
     * branches would store values in the wrong variables.
     */
    val RESPONSE_NAMES: List<String> = listOf("ID", "type", "label", "placeholder", "answers")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ApplyQuestionsQuery.ApplyQuestion {
      var _ID: String? = null
      var _type: String? = null
      var _label: String? = null
      var _placeholder: String? = null
      var _answers: List<ApplyQuestionsQuery.Answer>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _ID = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _type = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _label = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _placeholder = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Unlike applyQuestions, the answers list may be null but its elements may not, so a
          // JSON null inside answers fails the read.
          4 -> _answers = Answer.obj().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A question missing ID, type or label throws NullPointerException here. With
      // {"ID":"q1","type":"t","label":"L"} alone, placeholder and answers are both null.
      return ApplyQuestionsQuery.ApplyQuestion(
        ID = _ID!!,
        type = _type!!,
        label = _label!!,
        placeholder = _placeholder,
        answers = _answers,
      )
    }

    /**
     * Writes all five keys, emitting null for an absent placeholder or answers rather than leaving
     * the key out.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ApplyQuestionsQuery.ApplyQuestion) {
      writer.name("ID")
      StringAdapter.toJson(writer, customScalarAdapters, value.ID)
      writer.name("type")
      StringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("label")
      StringAdapter.toJson(writer, customScalarAdapters, value.label)
      writer.name("placeholder")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.placeholder)
      writer.name("answers")
      Answer.obj().list().nullable().toJson(writer, customScalarAdapters, value.answers)
    }
  }

  object Answer : Adapter<ApplyQuestionsQuery.Answer> {
    val RESPONSE_NAMES: List<String> = listOf("type", "label", "placeholder", "value")

    /**
     * type and label are required, while placeholder and value may be null or missing.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ApplyQuestionsQuery.Answer {
      var _type: String? = null
      var _label: String? = null
      var _placeholder: String? = null
      var _value: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _type = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _label = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _placeholder = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing type or label throws on !! after the loop has read the whole object.
      return ApplyQuestionsQuery.Answer(type = _type!!, label = _label!!, placeholder = _placeholder, value = _value)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ApplyQuestionsQuery.Answer) {
      writer.name("type")
      StringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("label")
      StringAdapter.toJson(writer, customScalarAdapters, value.label)
      writer.name("placeholder")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.placeholder)
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }
}
