/*
 * Builds the same request map as i2PreviewRequestToV1 and also collects a "components_data" map.
 * Keys named action or data are grouped under "newCarPartNumber". The keys gdpr, booking_calendar
 * and reposting each become a component holding an action and data pair. All other keys follow the
 * top-level, ignored, image and parameter rules. Both "parameters" and "components_data" are
 * always in the result.
 */
package com.syletia.olx.posting

internal fun i2PreviewRequestToV1WithParts(i2Request: MutableMap<String, String>): Map<String, Any> {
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
    // Matched against the first section, so "x[action]" and "x[data]" feed the newCarPartNumber
    // component instead of parameters.
    val componentKeys: List<String> = listOf(
        "action", "data"
    )
    val result = mutableMapOf<String, Any>()
    val parameters = mutableMapOf<String, Any>()
    val componentsData = mutableMapOf<String, Any>()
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
        if (v1Key == "map_lat") {
            v1Key = "latitude"
        } else if (v1Key == "map_lon") {
            v1Key = "longitude"
        }
        if (topLevelKeys.contains(v1Key)) {
            result[v1Key] = value
            continue
        }
        if (ignoredKeys.contains(v1Key)) {
            continue
        }
        // The component map is created on first use and shared by both keys. An empty value leaves
        // the map present but without that entry.
        if(componentKeys.contains(v1Key)){
            if(!componentsData.containsKey("newCarPartNumber")){
                componentsData["newCarPartNumber"] = mutableMapOf<String, String>()
            }
            val currentComponent = componentsData["newCarPartNumber"] as MutableMap<String, String>
            if(value.isNotEmpty()){
                currentComponent[v1Key] = value
            }
            componentsData["newCarPartNumber"] = currentComponent
            continue
        }
        // The image, gdpr and booking_calendar branches end without continue. Only the else chain
        // keeps their values out of parameters.
        if (v1Key == "apollo_images") {
            if (value.isNotEmpty()) {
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
        } else if(v1Key == "gdpr"){
            if(value.isNotEmpty()){
                // A later gdpr key replaces an earlier jobs component, and an empty value adds
                // nothing.
                componentsData["jobs"] = mapOf(
                    "action" to "job_ad_posted",
                    "data" to value
                )
            }
        } else if(v1Key == "booking_calendar"){
            if(value.isNotEmpty()){
                componentsData["booking_calendar"] = mapOf(
                    "action" to "enablement",
                    "data" to value
                )
            }
        } else {
            // reposting is written both as a component and, through the code below, as a
            // parameter. toBoolean is true only for "true" in any letter case, so a value of "1"
            // gives {"reposting":false}.
            if(v1Key == "reposting"){
                componentsData["reposting"] = mapOf(
                    "action" to "ad_posted",
                    "data" to "{\"reposting\":" + value.toBoolean() + "}"
                )
            }
            // Same nesting as in i2PreviewRequestToV1: intermediate sections are looked up at the
            // top level of parameters, with "param_" stripped.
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
            // The last section picks the price role: "0" is a flag key, "2" is arranged, "3" is
            // currency and "1" is price. For example, "data[price][3]"=EUR stores
            // parameters["price"]["currency"]=EUR.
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
    }
    result["parameters"] = parameters
    // Added even when no component key was seen.
    result["components_data"] = componentsData
    return result
}
