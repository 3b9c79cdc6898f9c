package com.syletia.olx.posting.mappers

import com.syletia.olx.posting.models.SuggestionField
import com.syletia.olx.posting.models.SuggestionResponse
import com.syletia.posting.models.SuggestionParam
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/** A catalogue suggestion as the form shows it: each parameter a field's values (a plain value under ""). */
fun SuggestionResponse.mapToModel() = SuggestionField(
    id = id,
    model = model,
    parameters = parameters?.map { (key, value) ->
        val values = when (value) {
            is JsonObject -> value.mapValues { (it.value as? JsonPrimitive)?.content.orEmpty() }
            is JsonPrimitive -> mapOf("" to value.content)
            else -> emptyMap()
        }
        SuggestionParam(key, values)
    },
)
