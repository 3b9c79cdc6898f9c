/*
 * Writes the variables of ApplyQuestionsQuery as a single string under the key input. Reading
 * variables back is refused.
 */
package com.syletia.jobs.applyform.impl.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.syletia.jobs.applyform.impl.ApplyQuestionsQuery

/**
 * Writes the variables of ApplyQuestionsQuery; variables are only ever written.
 */
object ApplyQuestionsQuery_VariablesAdapter : Adapter<ApplyQuestionsQuery> {
  /**
   * Variables are only serialized, so any attempt to parse them throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ApplyQuestionsQuery =
    throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ApplyQuestionsQuery) {
    writer.name("input")
    // input is a non-null String, so this writes a plain JSON string value.
    StringAdapter.toJson(writer, customScalarAdapters, value.input)
  }
}
