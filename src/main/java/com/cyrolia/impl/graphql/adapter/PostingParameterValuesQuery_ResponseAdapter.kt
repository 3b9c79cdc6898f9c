/*
 * Turns the JSON response of PostingParameterValuesQuery into nested Kotlin objects and writes
 * them back. Data reads taxonomy through Taxonomy, which reads attributeValues through
 * AttributeValues. That adapter reads __typename first, then rewinds and hands the same object to
 * OnTaxonomyAttributeValues or OnTaxonomyFetchError, depending on the type name.
 * OnTaxonomyAttributeValues in turn reads a list of Value entries. Each fromJson walks its object
 * with a selectName loop against its RESPONSE_NAMES, and each toJson writes the same fields in
 * that order.
 */
package com.cyrolia.impl.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.checkFieldNotMissing
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.cyrolia.impl.graphql.PostingParameterValuesQuery
import kotlin.Int
import kotlin.String
import kotlin.collections.List

public object PostingParameterValuesQuery_ResponseAdapter {
  public object Data : Adapter<PostingParameterValuesQuery.Data> {
    /**
     * The order of RESPONSE_NAMES matters: the index selectName returns is matched against the
     * branches of the when in fromJson, so index 0 must stay taxonomy.
     */
    public val RESPONSE_NAMES: List<String> = listOf("taxonomy")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PostingParameterValuesQuery.Data {
      var _taxonomy: PostingParameterValuesQuery.Taxonomy? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() handles the start and end of the taxonomy object around Taxonomy, and nullable()
          // turns a JSON null into a null taxonomy without calling Taxonomy.
          0 -> _taxonomy = Taxonomy.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return PostingParameterValuesQuery.Data(
        taxonomy = _taxonomy
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PostingParameterValuesQuery.Data,
    ) {
      writer.name("taxonomy")
      Taxonomy.obj().nullable().toJson(writer, customScalarAdapters, value.taxonomy)
    }
  }

  public object Taxonomy : Adapter<PostingParameterValuesQuery.Taxonomy> {
    public val RESPONSE_NAMES: List<String> = listOf("attributeValues")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PostingParameterValuesQuery.Taxonomy {
      var _attributeValues: PostingParameterValuesQuery.AttributeValues? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the whole attributeValues object, which AttributeValues.fromJson
          // needs because it calls reader.rewind() to read the same fields a second time.
          0 -> _attributeValues = AttributeValues.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return PostingParameterValuesQuery.Taxonomy(
        attributeValues = _attributeValues
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PostingParameterValuesQuery.Taxonomy,
    ) {
      writer.name("attributeValues")
      AttributeValues.obj(true).nullable().toJson(writer, customScalarAdapters, value.attributeValues)
    }
  }

  public object AttributeValues : Adapter<PostingParameterValuesQuery.AttributeValues> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PostingParameterValuesQuery.AttributeValues {
      var __typename: String? = null

      // Only __typename is collected in this pass; the remaining fields are read again after the
      // rewind below.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing __typename throws IllegalStateException with this message, since without it
      // neither inline fragment can be chosen.
      check(__typename != null) {
        "__typename was not found"
      }

      var _onTaxonomyAttributeValues: PostingParameterValuesQuery.OnTaxonomyAttributeValues? = null
      // Example: {"__typename":"TaxonomyFetchError","errorCode":3} skips this branch, rewinds in
      // the next one and yields onTaxonomyFetchError(errorCode=3, message=null) with
      // onTaxonomyAttributeValues null; a type name matching neither branch leaves both null.
      if (__typename == "TaxonomyAttributeValues") {
        // rewind() returns to the start of the buffered object so the fragment adapter sees every
        // field, whether it sat before or after __typename.
        reader.rewind()
        _onTaxonomyAttributeValues = OnTaxonomyAttributeValues.fromJson(reader, customScalarAdapters)
      }

      var _onTaxonomyFetchError: PostingParameterValuesQuery.OnTaxonomyFetchError? = null
      if (__typename == "TaxonomyFetchError") {
        reader.rewind()
        _onTaxonomyFetchError = OnTaxonomyFetchError.fromJson(reader, customScalarAdapters)
      }

      return PostingParameterValuesQuery.AttributeValues(
        __typename = __typename,
        onTaxonomyAttributeValues = _onTaxonomyAttributeValues,
        onTaxonomyFetchError = _onTaxonomyFetchError
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PostingParameterValuesQuery.AttributeValues,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Fragment fields are written into the same JSON object right after __typename, not as a
      // nested object, matching the flat object fromJson reads; a null fragment writes no keys.
      if (value.onTaxonomyAttributeValues != null) {
        OnTaxonomyAttributeValues.toJson(writer, customScalarAdapters, value.onTaxonomyAttributeValues)
      }

      if (value.onTaxonomyFetchError != null) {
        OnTaxonomyFetchError.toJson(writer, customScalarAdapters, value.onTaxonomyFetchError)
      }
    }
  }

  public object OnTaxonomyAttributeValues : Adapter<PostingParameterValuesQuery.OnTaxonomyAttributeValues> {
    public val RESPONSE_NAMES: List<String> = listOf("values")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PostingParameterValuesQuery.OnTaxonomyAttributeValues {
      var _values: List<PostingParameterValuesQuery.Value?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The outer nullable() allows values to be null, list() reads a JSON array, and the
          // inner nullable() lets each element be null; for example, [null,{"code":"a","urn":"u"}]
          // gives a two-element list whose first entry is null.
          0 -> _values = Value.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return PostingParameterValuesQuery.OnTaxonomyAttributeValues(
        values = _values
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PostingParameterValuesQuery.OnTaxonomyAttributeValues,
    ) {
      writer.name("values")
      Value.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.values)
    }
  }

  public object OnTaxonomyFetchError : Adapter<PostingParameterValuesQuery.OnTaxonomyFetchError> {
    public val RESPONSE_NAMES: List<String> = listOf("errorCode", "message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PostingParameterValuesQuery.OnTaxonomyFetchError {
      var _errorCode: Int? = null
      var _message: String? = null

      // Both fields are optional, so an object with neither key still yields an
      // OnTaxonomyFetchError holding two nulls.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _errorCode = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return PostingParameterValuesQuery.OnTaxonomyFetchError(
        errorCode = _errorCode,
        message = _message
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PostingParameterValuesQuery.OnTaxonomyFetchError,
    ) {
      writer.name("errorCode")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.errorCode)

      writer.name("message")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
  }

  public object Value : Adapter<PostingParameterValuesQuery.Value> {
    public val RESPONSE_NAMES: List<String> = listOf("code", "label", "urn")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PostingParameterValuesQuery.Value {
      var _code: String? = null
      var _label: String? = null
      var _urn: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _code = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _label = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _urn = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // code and urn must appear; checkFieldNotMissing throws when either never matched, so the !!
      // below cannot fail for a missing key, while label may be absent or null.
      checkFieldNotMissing(_code, "code")
      checkFieldNotMissing(_urn, "urn")
      return PostingParameterValuesQuery.Value(
        code = _code!!,
        label = _label,
        urn = _urn!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PostingParameterValuesQuery.Value,
    ) {
      // All three keys are written on every call, with label written as null when unset, so the
      // output always has the same shape.
      writer.name("code")
      StringAdapter.toJson(writer, customScalarAdapters, value.code)

      writer.name("label")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.label)

      writer.name("urn")
      StringAdapter.toJson(writer, customScalarAdapters, value.urn)
    }
  }
}
