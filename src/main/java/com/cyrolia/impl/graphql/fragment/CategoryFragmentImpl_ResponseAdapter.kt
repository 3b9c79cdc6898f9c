/*
 * Converts the category part of a response between JSON and the CategoryFragment data classes.
 * CategoryFragment reads an optional category object. Category reads __typename first, then
 * rewinds the buffered object and, based on the type name, hands it to OnTaxonomyFetchError or
 * OnTaxonomyCategory. OnTaxonomyCategory reads lists of Attribute and Condition, and Attribute
 * reads a list of Value. Every fromJson runs a selectName loop over RESPONSE_NAMES, then checks
 * the required fields; every toJson writes the fields back in the order of that list.
 */
package com.cyrolia.impl.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.checkFieldNotMissing
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import kotlin.Boolean
import kotlin.Int
import kotlin.String
import kotlin.collections.List

public object CategoryFragmentImpl_ResponseAdapter {
  /**
   * Fully qualified type names are used because, inside this object, the simple name
   * CategoryFragment refers to the object itself rather than to the data class it produces.
   */
  public object CategoryFragment : Adapter<com.cyrolia.impl.graphql.fragment.CategoryFragment> {
    public val RESPONSE_NAMES: List<String> = listOf("category")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.cyrolia.impl.graphql.fragment.CategoryFragment {
      var _category: com.cyrolia.impl.graphql.fragment.CategoryFragment.Category? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the category object because Category.fromJson rewinds it; a JSON
          // null and an absent category key both give category = null.
          0 -> _category = Category.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.cyrolia.impl.graphql.fragment.CategoryFragment(
        category = _category
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.cyrolia.impl.graphql.fragment.CategoryFragment,
    ) {
      // The category key is always written, as null when value.category is null.
      writer.name("category")
      Category.obj(true).nullable().toJson(writer, customScalarAdapters, value.category)
    }
  }

  public object Category : Adapter<com.cyrolia.impl.graphql.fragment.CategoryFragment.Category> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.cyrolia.impl.graphql.fragment.CategoryFragment.Category {
      var __typename: String? = null

      // Only __typename is matched in this first pass; the fragment fields are read after the
      // rewind below.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Throws IllegalStateException when __typename is absent, since the fragment choice below
      // depends on it.
      check(__typename != null) {
        "__typename was not found"
      }

      var _onTaxonomyFetchError: com.cyrolia.impl.graphql.fragment.CategoryFragment.OnTaxonomyFetchError? = null
      // Example: {"__typename":"TaxonomyCategory","code":"c","id":7} skips this branch, then
      // rewinds in the next one and yields onTaxonomyCategory(code="c", id=7, name=null,
      // attributes=null, conditions=null) with onTaxonomyFetchError null.
      if (__typename == "TaxonomyFetchError") {
        // rewind() goes back to the start of the buffered object so the fragment adapter reads
        // every field, wherever __typename sat among them.
        reader.rewind()
        _onTaxonomyFetchError = OnTaxonomyFetchError.fromJson(reader, customScalarAdapters)
      }

      var _onTaxonomyCategory: com.cyrolia.impl.graphql.fragment.CategoryFragment.OnTaxonomyCategory? = null
      if (__typename == "TaxonomyCategory") {
        // Each branch rewinds for itself, and at most one branch runs because the two type names
        // differ.
        reader.rewind()
        _onTaxonomyCategory = OnTaxonomyCategory.fromJson(reader, customScalarAdapters)
      }

      return com.cyrolia.impl.graphql.fragment.CategoryFragment.Category(
        __typename = __typename,
        onTaxonomyFetchError = _onTaxonomyFetchError,
        onTaxonomyCategory = _onTaxonomyCategory
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.cyrolia.impl.graphql.fragment.CategoryFragment.Category,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Fragment fields go into the same JSON object as __typename, with no nested object or key
      // of their own; a null fragment contributes no keys.
      if (value.onTaxonomyFetchError != null) {
        OnTaxonomyFetchError.toJson(writer, customScalarAdapters, value.onTaxonomyFetchError)
      }

      if (value.onTaxonomyCategory != null) {
        OnTaxonomyCategory.toJson(writer, customScalarAdapters, value.onTaxonomyCategory)
      }
    }
  }

  public object OnTaxonomyFetchError :
      Adapter<com.cyrolia.impl.graphql.fragment.CategoryFragment.OnTaxonomyFetchError> {
    public val RESPONSE_NAMES: List<String> = listOf("errorCode", "message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.cyrolia.impl.graphql.fragment.CategoryFragment.OnTaxonomyFetchError {
      var _errorCode: Int? = null
      var _message: String? = null

      // Both fields are nullable, so an object holding neither key yields
      // OnTaxonomyFetchError(null, null).
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _errorCode = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.cyrolia.impl.graphql.fragment.CategoryFragment.OnTaxonomyFetchError(
        errorCode = _errorCode,
        message = _message
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.cyrolia.impl.graphql.fragment.CategoryFragment.OnTaxonomyFetchError,
    ) {
      writer.name("errorCode")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.errorCode)

      writer.name("message")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
  }

  public object OnTaxonomyCategory :
      Adapter<com.cyrolia.impl.graphql.fragment.CategoryFragment.OnTaxonomyCategory> {
    /**
     * Indices 0 to 4 must line up with the branches in fromJson; reordering this list without
     * changing the branches would read values into the wrong variables.
     */
    public val RESPONSE_NAMES: List<String> = listOf("code", "name", "id", "attributes", "conditions")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.cyrolia.impl.graphql.fragment.CategoryFragment.OnTaxonomyCategory {
      var _code: String? = null
      var _name: String? = null
      var _id: Int? = null
      var _attributes: List<com.cyrolia.impl.graphql.fragment.CategoryFragment.Attribute?>? = null
      var _conditions: List<com.cyrolia.impl.graphql.fragment.CategoryFragment.Condition?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _code = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // id is read with the non-null IntAdapter, unlike name, which goes through
          // NullableStringAdapter and so accepts JSON null.
          2 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
          // Attribute.obj() needs no buffering because Attribute.fromJson never rewinds;
          // nullable() on both sides allows a null list and null entries, so [null,{...}] gives
          // two entries, the first null.
          3 -> _attributes = Attribute.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          4 -> _conditions = Condition.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // checkFieldNotMissing throws when code or id never appeared, so the !! below runs only on
      // values that were actually read.
      checkFieldNotMissing(_code, "code")
      checkFieldNotMissing(_id, "id")
      return com.cyrolia.impl.graphql.fragment.CategoryFragment.OnTaxonomyCategory(
        code = _code!!,
        name = _name,
        id = _id!!,
        attributes = _attributes,
        conditions = _conditions
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.cyrolia.impl.graphql.fragment.CategoryFragment.OnTaxonomyCategory,
    ) {
      writer.name("code")
      StringAdapter.toJson(writer, customScalarAdapters, value.code)

      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("attributes")
      // Lists are written with the same adapter chain used for reading, so a null list is written
      // as null and null entries stay null inside the array.
      Attribute.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.attributes)

      writer.name("conditions")
      Condition.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.conditions)
    }
  }

  public object Attribute : Adapter<com.cyrolia.impl.graphql.fragment.CategoryFragment.Attribute> {
    /**
     * Eleven names, indexed 0 to 10 in the same order as the branches of the when below.
     */
    public val RESPONSE_NAMES: List<String> = listOf("code", "label", "max", "min", "suffix", "number",
        "onlyBusiness", "parentCodes", "required", "type", "values")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.cyrolia.impl.graphql.fragment.CategoryFragment.Attribute {
      var _code: String? = null
      var _label: String? = null
      var _max: Int? = null
      var _min: Int? = null
      var _suffix: String? = null
      var _number: Boolean? = null
      var _onlyBusiness: Boolean? = null
      var _parentCodes: List<String?>? = null
      var _required: Boolean? = null
      var _type: String? = null
      var _values: List<com.cyrolia.impl.graphql.fragment.CategoryFragment.Value?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _code = StringAdapter.fromJson(reader, customScalarAdapters)
          // label is read with the non-null StringAdapter here, unlike label in Value, which is
          // nullable.
          1 -> _label = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _max = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          3 -> _min = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          4 -> _suffix = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _number = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          6 -> _onlyBusiness = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // parentCodes is a nullable list of nullable strings; for example, ["a", null] gives a
          // two-entry list whose second entry is null.
          7 -> _parentCodes = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          8 -> _required = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          9 -> _type = StringAdapter.fromJson(reader, customScalarAdapters)
          10 -> _values = Value.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // An attribute missing code, label or type throws here, while the eight other fields default
      // to null when absent.
      checkFieldNotMissing(_code, "code")
      checkFieldNotMissing(_label, "label")
      checkFieldNotMissing(_type, "type")
      return com.cyrolia.impl.graphql.fragment.CategoryFragment.Attribute(
        code = _code!!,
        label = _label!!,
        max = _max,
        min = _min,
        suffix = _suffix,
        number = _number,
        onlyBusiness = _onlyBusiness,
        parentCodes = _parentCodes,
        required = _required,
        type = _type!!,
        values = _values
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.cyrolia.impl.graphql.fragment.CategoryFragment.Attribute,
    ) {
      // All eleven keys are written on every call, nulls included, so an attribute read with an
      // absent key is written back with that key set to null.
      writer.name("code")
      StringAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("label")
      StringAdapter.toJson(writer, customScalarAdapters, value.label)
      writer.name("max")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.max)
      writer.name("min")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.min)
      writer.name("suffix")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.suffix)
      writer.name("number")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.number)
      writer.name("onlyBusiness")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.onlyBusiness)
      writer.name("parentCodes")
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.parentCodes)
      writer.name("required")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.required)
      writer.name("type")
      StringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("values")
      Value.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.values)
    }
  }

  public object Value : Adapter<com.cyrolia.impl.graphql.fragment.CategoryFragment.Value> {
    public val RESPONSE_NAMES: List<String> = listOf("code", "label")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.cyrolia.impl.graphql.fragment.CategoryFragment.Value {
      var _code: String? = null
      var _label: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _code = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _label = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Only code is required; label stays null when absent.
      checkFieldNotMissing(_code, "code")
      return com.cyrolia.impl.graphql.fragment.CategoryFragment.Value(
        code = _code!!,
        label = _label
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.cyrolia.impl.graphql.fragment.CategoryFragment.Value,
    ) {
      writer.name("code")
      StringAdapter.toJson(writer, customScalarAdapters, value.code)
      writer.name("label")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.label)
    }
  }

  public object Condition : Adapter<com.cyrolia.impl.graphql.fragment.CategoryFragment.Condition> {
    public val RESPONSE_NAMES: List<String> = listOf("urn")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.cyrolia.impl.graphql.fragment.CategoryFragment.Condition {
      var _urn: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _urn = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A Condition without urn throws here, since urn is its only field.
      checkFieldNotMissing(_urn, "urn")
      return com.cyrolia.impl.graphql.fragment.CategoryFragment.Condition(
        urn = _urn!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.cyrolia.impl.graphql.fragment.CategoryFragment.Condition,
    ) {
      // Writes the single urn key; the enclosing obj() adapter in OnTaxonomyCategory supplies the
      // surrounding object.
      writer.name("urn")
      StringAdapter.toJson(writer, customScalarAdapters, value.urn)
    }
  }
}
