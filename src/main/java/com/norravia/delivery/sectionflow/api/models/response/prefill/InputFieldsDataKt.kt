/*
 * Flattens a JSON object tree into a map keyed by input field type, and the caller decides how
 * each matched value is converted.
 */
@file:JvmName("InputFieldsDataKt")

package com.norravia.delivery.sectionflow.api.models.response.prefill

import com.norravia.delivery.sectionflow.api.models.response.validationerror.toInputFieldType
import com.norravia.delivery.sectionflow.input.sections.inputfields.InputFieldType
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

// Walks nested JSON objects and collects leaf values whose keys map to an input field type
internal fun <VALUE> Map<String, JsonElement>.deserializeToInputFieldsWithValue(
    finalMap: MutableMap<InputFieldType, VALUE>,
    parse: (InputFieldType, JsonElement) -> VALUE
) {
    // Entries are visited in map order, so a later key resolving to the same type overwrites an
    // earlier one.
    forEach { (key, value) ->
        when (value) {
            is JsonArray, is JsonPrimitive -> {
                // Arrays count as leaves, like primitives, and a key that resolves to no type is
                // skipped.
                key.toInputFieldType()?.let {
                    finalMap[it] = parse.invoke(it, value)
                }
            }

            is JsonObject -> {
                // The object's own key is never looked up, and recursion writes into the same
                // finalMap with no depth limit.
                value.deserializeToInputFieldsWithValue(finalMap, parse)
            }
        }
    }
}
