/*
 * Turns client targeting values into label strings using bucket boundaries from JSON
 * configuration. getBucketRange takes the boundary list for a bucket name, or the generic_buckets
 * fallback, and parses the key as one number or a start-end pair. It finds the surrounding
 * boundary indices with the two private searches and emits lt/gt labels or offset-adjusted
 * boundary pairs. getRangeValues expands a start-end key into each integer.
 */
@file:JvmName("ExtensionsUtils")

package com.solrarel.advertising.baxterandroid.common

import com.solrarel.advertising.baxterandroid.data.entities.BucketOffset
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull

fun JsonElement.asLongList(): List<Long> = jsonArray.mapNotNull {
    it.jsonPrimitive.longOrNull
}

fun getBucketRange(
    bucketName: String?,
    bucketJsonObject: JsonObject?,
    key: String?,
    bucketOffset: BucketOffset?,
): List<String>? {
    val adapterResponseList = mutableListOf<String>()
    if (bucketName == null || key == null || bucketJsonObject == null) return null
    try {
        val rawRange =
            bucketJsonObject.get(bucketName)?.asLongList()
                ?: bucketJsonObject.get("generic_buckets")?.asLongList() ?: emptyList()
        // A key without a dash serves as both start and end. A key such as "-5" leaves an empty
        // start and lands in the NumberFormatException catch.
        val start = if (key.contains("-")) key.substringBefore("-").trim().toLong() else key.toLong()
        val end = if (key.contains("-")) key.substringAfter("-").trim().toLong() else key.toLong()
        val startIndex = getMinBucketIndex(start, rawRange)
        val endIndex = getMaxBucketIndex(end, rawRange)
        // An empty boundary list makes both searches return null.
        if (startIndex == null || endIndex == null || rawRange.isEmpty()) return null
        // A key below the first boundary or at or above the last gives equal indices and one lt/gt
        // label. For example, key "35" in [0,10,20,30] gives index 3 twice and yields "gt30".
        if (startIndex == endIndex) {
            when (startIndex) {
                0 -> adapterResponseList.add("lt${rawRange[startIndex]}")
                rawRange.lastIndex -> adapterResponseList.add("gt${rawRange[startIndex]}")
            }
        } else {
            (startIndex until endIndex).forEach { index ->
                val startPrefix = bucketOffset?.lowerBucket ?: 0L
                val endSuffix = bucketOffset?.upperBucket ?: 0L
                // With [0,10,20,30] and key "5-25", the indices are 0 and 3, giving "0-10",
                // "10-20" and "20-30" before the offsets are added. A start above the end gives an
                // empty list.
                adapterResponseList.add(
                    "${(rawRange[index] + startPrefix)}\u002D${rawRange[index + 1] + endSuffix}",
                )
            }
        }
        return adapterResponseList
    } catch (e: NumberFormatException) {
        Logger.e("NumberFormatException while iterating range from client map.")
        return null
    }
}

// Index of the bucket point at or below the searched value.
private fun getMinBucketIndex(
    valueToSearch: Long?,
    bucketPoints: List<Long>?,
): Int? {
    bucketPoints?.forEachIndexed { index, value ->
        valueToSearch?.let { toSearch ->
            when {
                // Clamps to 0 at or below the first boundary and to lastIndex at or above the
                // last. Otherwise it returns the boundary before the first larger one, so 15 in
                // [0,10,20,30] gives 1.
                index == 0 && toSearch <= value -> return 0
                index == bucketPoints.lastIndex && toSearch >= value -> return bucketPoints.lastIndex
                toSearch < value -> return index - 1
            }
        }
    }
    return null
}

// Index of the first bucket point above the searched value.
private fun getMaxBucketIndex(
    valueToSearch: Long?,
    bucketPoints: List<Long>?,
): Int? {
    bucketPoints?.forEachIndexed { index, value ->
        valueToSearch?.let { toSearch ->
            when {
                // Same clamping, but returns the larger boundary itself, so 15 gives 2.
                index == 0 && toSearch <= value -> return 0
                index == bucketPoints.lastIndex && toSearch >= value -> return bucketPoints.lastIndex
                toSearch < value -> return index
            }
        }
    }
    return null
}

fun getRangeValues(
    key: String?,
): List<String>? {
    val adapterValues: MutableList<String>? = mutableListOf()
    if (key == null) return null
    try {
        // Without a dash, both substrings are the whole key, so "7" yields ["7"] and "3-5" yields
        // ["3","4","5"].
        val start: Long = key.substringBefore("-").trim().toLong()
        val end = key.substringAfter("-").trim().toLong()
        if (start <= end) {
            (start..end).forEachIndexed { _, number ->
                adapterValues?.add(number.toString())
            }
        }
    } catch (e: NumberFormatException) {
        Logger.e("NumberFormatException while iterating range from client map.")
        return null
    }
    return adapterValues
}

/**
 * jsonPrimitive throws for objects and arrays, which is caught here as null.
 */
fun JsonElement.tryAsString(): String? = try {
    jsonPrimitive.contentOrNull
} catch (e: RuntimeException) {
    null
}
