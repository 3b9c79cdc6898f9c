/*
 * Writes the single categoryId variable of PostingParametersQuery as a JSON field; fromJson always
 * throws, because variables are only serialised.
 */
package com.cyrolia.impl.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.cyrolia.impl.graphql.PostingParametersQuery

public object PostingParametersQuery_VariablesAdapter : Adapter<PostingParametersQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PostingParametersQuery = throw IllegalStateException("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PostingParametersQuery,
  ) {
    writer.name("categoryId")
    // IntAdapter is the non-null adapter, so categoryId is always written as a number and never as
    // null.
    IntAdapter.toJson(writer, customScalarAdapters, value.categoryId)
  }
}
