/*
 * Turns a flat map of bracketed form keys into the nested map that posting requests are built
 * from. It also maps two service responses to domain models. i2PreviewRequestToV1 first renames
 * two keys in place. It then reads each key's bracketed sections to decide whether the value
 * becomes a top-level field, is dropped, becomes the image list, or goes into "parameters".
 */
package com.syletia.olx.posting

import com.syletia.posting.models.PhotoUploadResponse
import com.syletia.posting.models.i2.SuggestedCategory
import com.syletia.posting.models.v1.ApolloTempFileResponse
import com.syletia.posting.models.v1.CategorySuggestions

/**
 * The caller's map is mutated, because the delivery_paid_by and sms_phone entries are replaced
 * before the loop. The result always holds "parameters", even when it is empty.
 */
internal fun i2PreviewRequestToV1(i2Request: MutableMap<String, String>): Map<String, Any> {
    val topLevelKeys: List<String> = listOf(
        "title", "category_id", "zoom", "latitude", "longitude", "private_business",
        "district_id", "description", "city_id", "person", "phone", "courier"
    )
    val ignoredKeys: List<String> = listOf(
        "newsletter",
        "accurate_location",
        "region_id",
        "map_zoom",
        "apollo_image_order",
        "riak_key", "email"
    )
    val result = mutableMapOf<String, Any>()
    val parameters = mutableMapOf<String, Any>()
    // Captures each bracketed segment, so "data[price][1]" gives ["price", "1"]. A key without
    // brackets gives an empty list, and first() then throws NoSuchElementException.
    val regex = "\\[([^\\[\\]]+)]".toRegex()
    // delivery_paid_by is sent as an indexed entry
    i2Request["data[delivery_paid_by]"]?.let {
        i2Request.put("data[delivery_paid_by]" + "[0]", it)
        i2Request.remove("data[delivery_paid_by]")
    }
    i2Request["data[sms_phone]"]?.let {
        i2Request.put("data[phone]", it)
        i2Request.remove("data[sms_phone]")
    }
    for ((key, value) in i2Request) {
        val sections = regex.findAll(key).map {
            it.value.replace("[", "").replace("]", "")
        }.toList()
        var v1Key = sections.first()
        // Renamed before the top-level check, so the map coordinates land under latitude and
        // longitude.
        if (v1Key == "map_lat") {
            v1Key = "latitude"
        } else if (v1Key == "map_lon") {
            v1Key = "longitude"
        }
        if (topLevelKeys.contains(v1Key)) {
            // Top-level values are kept even when they are empty, while empty parameter values
            // below are dropped.
            result[v1Key] = value
            continue
        }
        if (ignoredKeys.contains(v1Key)) {
            continue
        }
        if (v1Key == "apollo_images") {
            if (value.isNotEmpty()) {
                // Each space-separated entry needs four comma-separated fields (id, rotation,
                // width, height), or indexing throws. The id is also used as the filename.
                result["images"] = value.split(" ").map { imageString ->
                    val imageArray = imageString.split(",")
                    mapOf(
                        "id" to imageArray[0],
                        "filename" to imageArray[0],
                        "rotation" to imageArray[1],
                        "width" to imageArray[2],
                        "height" to imageArray[3]
                    )
                }
            }
            continue
        }
        // A single-section key writes straight into parameters with "param_" stripped, so
        // "data[param_size]" sets parameters["size"]. Intermediate sections are always looked up
        // at the top level of parameters.
        var current = parameters
        var last = v1Key
        // every section but the last selects a nested map in the parameters
        sections.forEach { inner ->
            last = inner.replace("param_", "")
            if (inner != sections.last()) {
                if (!parameters.containsKey(last)) {
                    current = mutableMapOf()
                    parameters[last] = current
                } else if (parameters.containsKey(last)) {
                    current = parameters[last] as? MutableMap<String, Any> ?: mutableMapOf()
                }
            }
        }
        // The last section picks the price role. "0" makes the value a flag key, e.g.
        // current["exchange"] = "1", unless the value is "price". "2" sets arranged, "3" stores
        // under currency and "1" under price. So "data[price][1]"=100 gives
        // parameters["price"]["price"]=100.
        if (v1Key == "price" && last == "0") {
            if (value != "price" && value.isNotEmpty()) {
                current[value] = "1"
            }
            continue
        } else if (v1Key == "price" && last == "2") {
            if (value.isNotEmpty()) {
                current["arranged"] = "1"
            }
            continue
        } else if (v1Key == "price" && last == "3") {
            last = "currency"
        }
        if (v1Key == "price" && last == "1") {
            last = "price"
        }
        if (value.isNotEmpty()) {
            current[last] = value
        }
    }
    result["parameters"] = parameters
    return result
}

internal fun ApolloTempFileResponse.toDomain(): PhotoUploadResponse {
    // The status is fixed because the temp-file response does not carry it.
    return PhotoUploadResponse(
        url = this.links.image.href,
        apolloName = this.data.filename,
        status = "ok"
    )
}

internal fun CategorySuggestions.toDomain(): List<SuggestedCategory> {
    return this.data.map {
        // Ancestor names followed by the category's own name, so path [A, B] with name C gives [A,
        // B, C].
        val categoryList = it.path.map { it -> it.name } + it.name
        SuggestedCategory(
            id = it.id,
            name = it.name,
            path = categoryList
        ).apply {
            prepareLabelFromPath()
        }
    }
}
