/*
 * Serialises the variables of PostingParameterValuesQuery into a JSON object; reading variables
 * back is not supported, and fromJson always throws IllegalStateException.
 */
package com.cyrolia.impl.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.cyrolia.impl.graphql.PostingParameterValuesQuery

public object PostingParameterValuesQuery_VariablesAdapter : Adapter<PostingParameterValuesQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PostingParameterValuesQuery = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PostingParameterValuesQuery,
  ) {
    // categoryId and attributeCode are written on every call, using the non-null Int and String
    // adapters.
    writer.name("categoryId")
    IntAdapter.toJson(writer, customScalarAdapters, value.categoryId)
    writer.name("attributeCode")
    StringAdapter.toJson(writer, customScalarAdapters, value.attributeCode)
    // parentPath is written only when it is Optional.Present: Absent omits the key entirely, while
    // Present(null) writes "parentPath": null, with present() unwrapping the Optional before the
    // nullable string adapter runs.
    if (value.parentPath is Optional.Present) {
      writer.name("parentPath")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.parentPath)
    }
  }
}
