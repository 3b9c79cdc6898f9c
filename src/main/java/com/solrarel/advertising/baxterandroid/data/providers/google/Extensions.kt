/*
 * Turns configured targeting entries and runtime parameters into Google Ad Manager request data:
 * key-values, the ad unit path and the ad sizes. getFinalTargetMap sorts each entry by its type
 * into a single-value or a multi-value map, then removes blocked keys. It passes both maps to the
 * two builder extensions, which sanitize keys and values before calling addCustomTargeting.
 * constructDfpPath and getAdSizesForGoogle are separate helpers over the config and over size
 * names.
 */
package com.solrarel.advertising.baxterandroid.data.providers.google

import android.util.Base64
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.doubleclick.PublisherAdRequest as AdManagerAdRequest
import com.solrarel.advertising.baxterandroid.common.getBucketRange
import com.solrarel.advertising.baxterandroid.common.getRangeValues
import com.solrarel.advertising.baxterandroid.common.Logger
import com.solrarel.advertising.baxterandroid.common.replaceVariables
import com.solrarel.advertising.baxterandroid.data.config.AdvertisingConfig
import com.solrarel.advertising.baxterandroid.data.config.GoogleProviderSettings
import com.solrarel.advertising.baxterandroid.data.config.MapWrapper
import com.solrarel.advertising.baxterandroid.data.config.TargetingObject
import com.solrarel.advertising.baxterandroid.data.config.getFeatureByContainer
import com.solrarel.advertising.baxterandroid.data.entities.BucketOffset
import java.net.URLEncoder
import kotlinx.serialization.json.JsonObject

/**
 * Each key and each list element is sanitized separately; the builder is returned so calls can be
 * chained.
 */
internal fun AdManagerAdRequest.Builder.addTargetingMultiValueLMap(map: Map<String, List<String>>): AdManagerAdRequest.Builder {
    for ((k, v) in map) {
        val list = v.toMutableList().map { removeSpecialCharactersForValues(it) }
        addCustomTargeting(
            removeSpecialCharactersForKeys(k),
            list
        )
    }

    return this
}

internal fun AdManagerAdRequest.Builder.addTargetingSingleValueMap(map: Map<String, String>): AdManagerAdRequest.Builder {
    for ((k, v) in map) {
        addCustomTargeting(
            removeSpecialCharactersForKeys(k),
            removeSpecialCharactersForValues(v)
        )
    }
    return this
}

/**
 * A value with a comma becomes a list: "a,b" goes to the multi map as ["a","b"] and "a," as
 * ["a",""]; anything else, including an empty string, stays single.
 */
private fun addValueToTargetMap(key: String, value: String, singleValueMap: MutableMap<String, String>, multiValueMap: MutableMap<String, List<String>>) {
    if (value.contains(",")) {
        multiValueMap[key] = value.split(",")
    } else {
        singleValueMap[key] = value
    }
}

/**
 * The account id and the first path pattern found for this page and container both get params
 * substituted; for example, account id 123 and pattern news/home give "/123/news/home".
 */
internal fun constructDfpPath(
    config: AdvertisingConfig,
    pageId: String,
    containerId: String,
    params: Map<String, String>
): String {
    val network = config.providers.googleads?.settings?.accountId?.replaceVariables(params)
    val path = config.slots.providerSettings.googleads.path.getFeatureByContainer(
        config, pageId, containerId, params, MapWrapper.serializer(GoogleProviderSettings.Path.serializer())
    )?.map?.firstOrNull()?.pattern?.replaceVariables(params)

    return "/$network/$path"
}

/**
 * Names are matched exactly and case-sensitively; unknown names are skipped and duplicates are
 * kept in order.
 */
internal fun getAdSizesForGoogle(stringAdSizes: List<String>): Array<AdSize> {
    val sizes = mutableListOf<AdSize>()
    for (adSize in stringAdSizes) {
        when (adSize) {
            "BANNER" -> {
                sizes.add(AdSize.BANNER)
            }
            "LARGE_BANNER" -> {
                sizes.add(AdSize.LARGE_BANNER)
            }
            "FULL_BANNER" -> {
                sizes.add(AdSize.FULL_BANNER)
            }
            "SMART_BANNER" -> {
                sizes.add(AdSize.SMART_BANNER)
            }
            "MEDIUM_RECTANGLE" -> {
                sizes.add(AdSize.MEDIUM_RECTANGLE)
            }
            "FLUID" -> {
                sizes.add(AdSize.FLUID)
            }
        }
    }
    // When nothing matched, an empty input list included, all six sizes are returned instead, so
    // the array is never empty.
    if (sizes.size > 0) {
        return sizes.toTypedArray()
    } else {
        sizes.addAll(
            listOf(
                AdSize.LARGE_BANNER,
                AdSize.SMART_BANNER,
                AdSize.FULL_BANNER,
                AdSize.MEDIUM_RECTANGLE,
                AdSize.BANNER,
                AdSize.FLUID
            )
        )
        return sizes.toTypedArray()
    }
}

/*
 * Iterates through the targeting list and formats key values accordingly
 * */
internal fun AdManagerAdRequest.Builder.getFinalTargetMap(
    targetingList: List<TargetingObject>,
    params: Map<String, String>,
    bucketJsonObject: JsonObject? = null,
    bucketOffset: BucketOffset? = null
) {

    val blockList = mutableListOf<String>()
    val singleValueMap = mutableMapOf<String, String>()
    val multiValueMap = mutableMapOf<String, List<String>>()

    // Entries run in list order, and a later entry replaces an earlier one with the same key in
    // the same map.
    for (targeting in targetingList) {
        var key = targeting.key.trim()
        var value = targeting.value.trim()

        // Bucket values have the form "size:paramName", so "10:age" looks up params["age"] and
        // passes "10" as the bucket size; with no colon both halves are the whole value. The entry
        // is dropped when no range comes back.
        if (targeting.type.equals("bucket", true)) {
            val bucketSize = value.substringBefore(":")
            val bucketKey = value.substringAfter(":")
            val bucketValue = params[bucketKey]
            val bucketRange = getBucketRange(bucketSize, bucketJsonObject, bucketValue, bucketOffset)
            bucketRange?.let {
                multiValueMap[key] = it
            }

        } else if (targeting.type.equals("range", true)) {
            // For range and param the value names a parameter rather than being a literal; a
            // missing parameter adds nothing.
            val paramValue = params[value]
            val rangeValue = getRangeValues(paramValue)

            rangeValue?.let {
                multiValueMap[key] = it
            }
        } else if (targeting.type.equals("param", true)) {
            val paramValue = params[value]
            paramValue?.let {
                addValueToTargetMap(key, paramValue, singleValueMap, multiValueMap)
            }
        } else if (targeting.type.equals("param-keys", true)) {
            // Only the wildcard pair "*"/"*" copies every parameter; any other key or value makes
            // this entry a no-op.
            if (key == "*" && value == "*") {
                params.forEach { (k, v) ->
                    addValueToTargetMap(k, v, singleValueMap, multiValueMap)
                }
            }
        } else if (targeting.type.equals("static", true)) {
            addValueToTargetMap(key, value, singleValueMap, multiValueMap)
        } else if (targeting.type.equals("encodeUri", true)) {
            // Encoding types look the parameter up by the key itself; URLEncoder writes spaces as
            // "+", which is swapped for "%20", so "a b" becomes "a%20b".
            params[key]?.let {
                val encodedValue = URLEncoder.encode(it, "UTF-8").replace("+", "%20")
                singleValueMap[key] = encodedValue
            }
        } else if (targeting.type.equals("base64AndEncode", true)) {
            params[key]?.let {
                // DEFAULT adds "=" padding and a line break; URL-encoding turns these and any "+"
                // into percent escapes, which the value sanitizer leaves alone.
                val base64 = Base64.encodeToString(it.toByteArray(), Base64.DEFAULT)
                val encodedValue = URLEncoder.encode(base64, "UTF-8")
                singleValueMap[key] = encodedValue
            }
        } else if (targeting.type.equals("base64", true)) {
            params[key]?.let {
                // URL-safe, unpadded and on one line, so value sanitizing leaves it decodable.
                val base64 = Base64.encodeToString(it.toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
                singleValueMap[key] = base64
            }
        } else if (targeting.type.equals("block", true)) {
            // Blocked keys are only collected here and removed after the loop, so a block wins
            // wherever it appears in the list.
            blockList.add(key)
        }
    }

    // remove from  key and value if key found in blockList
    singleValueMap.keys.removeAll(blockList)
    multiValueMap.keys.removeAll(blockList)

    if (Logger.debug) {
        Logger.d("============ keys sent to AdManager start=================")

        singleValueMap.forEach { (k, v) -> Logger.d("[$k = $v]") }
        multiValueMap.forEach { (k, v) -> Logger.d("[$k = $v]") }

        Logger.d("============ keys sent to AdManager end===================")
    }

    // Single values are added before multi values, and a key present in both maps reaches the
    // builder twice.
    addTargetingSingleValueMap(singleValueMap)
    addTargetingMultiValueLMap(multiValueMap)

}

private fun removeSpecialCharactersForKeys(key: String): String {
    // Each listed character and any whitespace becomes "_", so "page type" becomes "page_type".
    return key.replace(Regex("[\"'=!+#*~;^()<>\\[\\],&\\s]"), "_")
}

private fun removeSpecialCharactersForValues(value: String): String {
    // Values lose the listed characters outright and keep whitespace, so "a=b c" becomes "ab c".
    return value.replace(Regex("[\"'=!+#*~;^()<>\\[\\],&]"), "")
}
