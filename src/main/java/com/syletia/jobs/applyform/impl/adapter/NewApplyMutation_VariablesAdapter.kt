/*
 * Writes the variables of NewApplyMutation as one object under the key input. Reading variables
 * back is refused.
 */
package com.syletia.jobs.applyform.impl.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.syletia.jobs.applyform.impl.NewApplyMutation
import com.syletia.jobs.applyform.impl.type.adapter.ApplicationInput_InputAdapter

object NewApplyMutation_VariablesAdapter : Adapter<NewApplyMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewApplyMutation {
    // Variables are only serialized, so parsing them throws IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: NewApplyMutation,
  ) {
    writer.name("input")
    // obj() wraps the ApplicationInput input adapter so that the value is written as a nested JSON
    // object.
    ApplicationInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
