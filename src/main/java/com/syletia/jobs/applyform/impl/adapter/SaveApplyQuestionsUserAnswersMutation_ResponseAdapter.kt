/*
 * Converts the reply of SaveApplyQuestionsUserAnswersMutation to and from Data. Data reads
 * candidateProfile through obj().nullable(), and CandidateProfile reads one nullable string. Each
 * fromJson loops over selectName until a result has no branch, and each toJson writes its single
 * key.
 */
package com.syletia.jobs.applyform.impl.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.syletia.jobs.applyform.impl.SaveApplyQuestionsUserAnswersMutation

/**
 * Reads data.candidateProfile.applyQuestions, the string the save answers with.
 */
object SaveApplyQuestionsUserAnswersMutation_ResponseAdapter {

  /**
   * Reads the top-level data object; its only listed key is candidateProfile.
   */
  object Data : Adapter<SaveApplyQuestionsUserAnswersMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("candidateProfile")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SaveApplyQuestionsUserAnswersMutation.Data {
      var _candidateProfile: SaveApplyQuestionsUserAnswersMutation.CandidateProfile? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null for candidateProfile gives a Data whose candidateProfile is null.
          0 -> _candidateProfile = CandidateProfile.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SaveApplyQuestionsUserAnswersMutation.Data(candidateProfile = _candidateProfile)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SaveApplyQuestionsUserAnswersMutation.Data) {
      writer.name("candidateProfile")
      CandidateProfile.obj().nullable().toJson(writer, customScalarAdapters, value.candidateProfile)
    }
  }

  object CandidateProfile : Adapter<SaveApplyQuestionsUserAnswersMutation.CandidateProfile> {
    /**
     * Here applyQuestions is one nullable string, not the list of question objects read by
     * ApplyQuestionsQuery.
     */
    val RESPONSE_NAMES: List<String> = listOf("applyQuestions")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SaveApplyQuestionsUserAnswersMutation.CandidateProfile {
      var _applyQuestions: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Both an absent key and a JSON null leave applyQuestions null, since nothing is forced
          // with !!.
          0 -> _applyQuestions = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SaveApplyQuestionsUserAnswersMutation.CandidateProfile(applyQuestions = _applyQuestions)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SaveApplyQuestionsUserAnswersMutation.CandidateProfile) {
      // Writes applyQuestions even when it is null, as a JSON null.
      writer.name("applyQuestions")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.applyQuestions)
    }
  }
}
