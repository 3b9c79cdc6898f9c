/*
 * Overloads merge extra entries into a TrackerData's data; the single-key forms skip null values.
 */
package com.norravia.common.tracker

fun TrackerData.extraData(vararg extras: Pair<String, Any?>) {
    data.putAll(extras)
}

fun TrackerData.extraData(extras: Map<String, Any?>?) {
    if (extras != null) {
        data.putAll(extras)
    }
}

fun TrackerData.extraData(key: String, value: Any?) {
    if (value != null) {
        data[key] = value
    }
}

/**
 * Wins over the Any? overload for String arguments, also skipping empty strings.
 */
fun TrackerData.extraData(key: String, value: String?) {
    if (!value.isNullOrEmpty()) {
        data[key] = value
    }
}
