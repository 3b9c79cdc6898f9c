/*
 * Writes the two variables of SaveApplyQuestionsUserAnswersMutation, the ID string and the answers
 * list, in that order. Reading variables back is refused.
 */
package com.syletia.jobs.applyform.impl.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.syletia.jobs.applyform.impl.SaveApplyQuestionsUserAnswersMutation
import com.syletia.jobs.applyform.impl.type.adapter.ApplyQuestionUserAnswerInput_InputAdapter

/**
 * Writes the variables of SaveApplyQuestionsUserAnswersMutation: the application's ID and the answers.
 */
object SaveApplyQuestionsUserAnswersMutation_VariablesAdapter : Adapter<SaveApplyQuestionsUserAnswersMutation> {
  /**
   * Variables are only serialized, so parsing them throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SaveApplyQuestionsUserAnswersMutation =
    throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SaveApplyQuestionsUserAnswersMutation) {
    writer.name("ID")
    // ID goes through StringAdapter, so it must be a non-null string.
    StringAdapter.toJson(writer, customScalarAdapters, value.ID)
    writer.name("answers")
    // answers is written as a non-null list, and each element is framed as a JSON object by obj()
    // around the ApplyQuestionUserAnswerInput adapter. An empty list is written as [].
    ApplyQuestionUserAnswerInput_InputAdapter.obj().list().toJson(writer, customScalarAdapters, value.answers)
  }
}
