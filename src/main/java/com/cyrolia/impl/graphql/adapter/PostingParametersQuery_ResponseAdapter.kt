/*
 * Reads and writes the JSON response of PostingParametersQuery. Data holds a nullable taxonomy,
 * and Taxonomy reads its __typename, then rewinds and passes the whole object to
 * CategoryFragmentImpl_ResponseAdapter.CategoryFragment, so the fragment's fields come from the
 * same JSON object. Writing reverses this, putting __typename and the fragment's fields side by
 * side.
 */
package com.cyrolia.impl.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.cyrolia.impl.graphql.PostingParametersQuery
import com.cyrolia.impl.graphql.fragment.CategoryFragmentImpl_ResponseAdapter
import kotlin.String
import kotlin.collections.List

public object PostingParametersQuery_ResponseAdapter {
  public object Data : Adapter<PostingParametersQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("taxonomy")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PostingParametersQuery.Data {
      var _taxonomy: PostingParametersQuery.Taxonomy? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffered with obj(true) because Taxonomy.fromJson rewinds the reader; a JSON null for
          // taxonomy gives null without calling Taxonomy.
          0 -> _taxonomy = Taxonomy.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return PostingParametersQuery.Data(
        taxonomy = _taxonomy
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PostingParametersQuery.Data,
    ) {
      writer.name("taxonomy")
      Taxonomy.obj(true).nullable().toJson(writer, customScalarAdapters, value.taxonomy)
    }
  }

  public object Taxonomy : Adapter<PostingParametersQuery.Taxonomy> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PostingParametersQuery.Taxonomy {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      check(__typename != null) {
        "__typename was not found"
      }

      // The fragment is parsed for every type name, not only for a matching one, so
      // categoryFragment is never null once a Taxonomy is built.
      reader.rewind()
      val _categoryFragment = CategoryFragmentImpl_ResponseAdapter.CategoryFragment.fromJson(reader,
          customScalarAdapters)

      return PostingParametersQuery.Taxonomy(
        __typename = __typename,
        categoryFragment = _categoryFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PostingParametersQuery.Taxonomy,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment's category key is written into the taxonomy object itself, after __typename,
      // matching the flat shape fromJson reads.
      CategoryFragmentImpl_ResponseAdapter.CategoryFragment.toJson(writer, customScalarAdapters,
          value.categoryFragment)
    }
  }
}
