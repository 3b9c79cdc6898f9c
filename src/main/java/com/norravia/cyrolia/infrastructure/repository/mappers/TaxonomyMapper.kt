/*
 * Builds taxonomy data from JSON objects. fromJsonToTaxonomyData turns each top-level entry into a
 * TaxonomyItem keyed by the entry name, with getLabelFrom and getChildrenFrom reading its label
 * and its list of child keys. fromJsonToTaxonomyMapper flattens an object of primitives into a
 * string map.
 */
package com.norravia.cyrolia.infrastructure.repository.mappers

import com.norravia.cyrolia.infrastructure.entities.Taxonomy
import com.norravia.cyrolia.infrastructure.entities.TaxonomyItem
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

object TaxonomyMapper {

    fun fromJsonToTaxonomyData(json: JsonObject): Taxonomy {
        val data = Taxonomy()
        json.forEach {
            data.items[it.key] =
                TaxonomyItem(label = getLabelFrom(it), key = it.key, childrens = getChildrenFrom((it.value as JsonObject).entries))
        }
        return data
    }

    fun fromJsonToTaxonomyMapper(json: JsonObject): Map<String, String> {
        val map = mutableMapOf<String, String>()
        json.forEach {
            // Each value must be a JSON primitive, or jsonPrimitive throws; content drops the
            // quotes of strings.
            map[it.key] = it.value.jsonPrimitive.content
        }
        return map
    }

    fun getChildrenFrom(entries: Set<Map.Entry<String, JsonElement>>) = entries.iterator().run {
        val keys = mutableListOf<String>()
        forEach { element ->
            if (element.key == "children") {
                element.value.jsonArray.onEach {
                    keys.add(it.jsonPrimitive.content)
                }
            }
        }
        keys.toList()
    }

    fun getLabelFrom(element: Map.Entry<String, JsonElement>): String =
        element.value.jsonObject.entries.find { it.key == "label" }?.value?.jsonPrimitive?.content.orEmpty()
}
