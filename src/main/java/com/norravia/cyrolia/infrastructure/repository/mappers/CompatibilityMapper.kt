/*
 * Converts a JSON array of related-ad objects into a RelatedAds holder, with one RelatedAd per
 * element and nested location, category and photo data. Each field goes through small key lookups
 * that turn missing keys and JSON nulls into empty strings or default objects. String values come
 * back as raw JSON text, so their quotes are stripped afterwards.
 */
package com.norravia.cyrolia.infrastructure.repository.mappers

import com.norravia.cyrolia.domain.entities.Category
import com.norravia.cyrolia.domain.entities.City
import com.norravia.cyrolia.domain.entities.Location
import com.norravia.cyrolia.domain.entities.RelatedAd
import com.norravia.cyrolia.domain.entities.RelatedServicePhoto
import com.norravia.cyrolia.infrastructure.entities.RelatedAds
import com.norravia.cyrolia.utils.StringUtils.removeSurroundingDoubleQuotes
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

object CompatibilityMapper {
    /**
     * Elements are added in array order. Each element must be a JSON object, because the lookups
     * call jsonObject, which throws otherwise. id, price and created_time keep their raw JSON
     * text, so a numeric price of 120 becomes "120".
     */
    fun fromJsonToCompatibilityData(json: JsonArray): RelatedAds {
        val adsData = RelatedAds()
        json.forEach {
            adsData.items.add(
                RelatedAd(
                    getValueFromKey(it, "id"),
                    getValueFromKey(it, "title").removeSurroundingDoubleQuotes(),
                    getValueFromKey(it, "price"),
                    getValueFromKey(it, "created_time"),
                    getValueFromKey(it, "url").removeSurroundingDoubleQuotes(),
                    getValueFromKey(it, "description").removeSurroundingDoubleQuotes(),
                    location = getLocationValueFromKey(it),
                    images = getListOfValuesFromKey(it, "photos"),
                    category = getCategoryValueFromKey(it)
                )
            )
        }
        return adsData
    }

    private fun getCategoryValueFromKey(element: JsonElement): Category {
        getObjectFromKey(element, "category").let {
            return if (it != null) {
                Category(
                    id = getObjectFromKey(it, "id").toString(),
                    type = getObjectFromKey(
                        it,
                        "type"
                    ).toString().removeSurroundingDoubleQuotes()
                )
            } else {
                // A missing category key gives a default Category.
                Category()
            }
        }
    }

    private fun getLocationValueFromKey(element: JsonElement): Location {
        element.jsonObject["location"].let { jsonElement ->
            return if (jsonElement != null) {
                // A location without a city still gives a Location, with a City whose name is
                // null.
                val city = getObjectFromKey(jsonElement, "city")
                Location(
                    City(
                        name = if (city != null) {
                            getValueFromKey(
                                city,
                                "name"
                            ).removeSurroundingDoubleQuotes()
                        } else null
                    )
                )
            } else {
                Location()
            }
        }
    }

    private fun getObjectFromKey(it: JsonElement, key: String): JsonElement? {
        return it.jsonObject[key]
    }

    /**
     * A missing key (Kotlin null) and a JSON null literal both print as "null", so both become an
     * empty string. String values keep their quotes here.
     */
    private fun getValueFromKey(element: JsonElement, key: String): String {
        return element.jsonObject[key].toString().run {
            if (this == "null") {
                null
            } else {
                this
            }
        }.orEmpty()
    }

    private fun getListOfValuesFromKey(
        element: JsonElement,
        key: String
    ): List<RelatedServicePhoto> {
        val list = mutableListOf<RelatedServicePhoto>()
        // A missing photos key gives an empty list, and a photo without a link is skipped.
        element.jsonObject[key]?.jsonArray?.let { it ->
            it.forEach {
                // width and height are raw JSON text and are used both as stored values and as
                // replacements in the link template.
                val width = it.jsonObject["width"].toString()
                val height = it.jsonObject["height"].toString()
                it.jsonObject["link"]?.let {
                    // content returns the string without quotes, so img/{width}x{height} with
                    // width 640 and height 480 becomes img/640x480.
                    val link = it.jsonPrimitive.content.replace("{width}", width)
                        .replace("{height}", height)
                    list.add(
                        RelatedServicePhoto(
                            width = width,
                            height = height,
                            link = link
                        )
                    )
                }
            }
        }
        return list
    }
}
