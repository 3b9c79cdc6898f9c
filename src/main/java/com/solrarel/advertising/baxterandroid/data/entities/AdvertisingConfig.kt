/*
 * Models an advertising configuration decoded with kotlinx.serialization. Every field has a
 * default, so missing keys decode to null, and enabled decodes to false. Several sections stay raw
 * JsonObject for callers to read.
 */
package com.solrarel.advertising.baxterandroid.data.entities

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.json.JsonObject

/**
 * As a data class, equals, hashCode and copy cover only constructor fields, so extras is ignored
 * in comparisons, and each copy starts with an empty map.
 */
@Serializable
data class AdvertisingConfig(
    @SerialName("name")
    val name: String? = null,

    @SerialName("code")
    val code: String? = null,

    @SerialName("containers")
    val containers: JsonObject? = null,

    @SerialName("currency")
    val currency: String? = null,

    @SerialName("enabled")
    val enabled: Boolean? = false,

    @SerialName("buckets")
    val buckets: JsonObject? = null,

    @SerialName("slots")
    val slots: Slot? = null,

    @SerialName("providers")
    val providers: Providers? = null,

    @SerialName("assignment")
    val assignment: JsonObject? = null,

    @SerialName("enabledIn")
    val enabledIn: JsonObject? = null,

    @SerialName("intervals")
    val intervals: Intervals? = null,

    @SerialName("prefetchEnabled")
    val prefetchEnabled: JsonObject? = null,

    @SerialName("startFromZero")
    val startFromZero: JsonObject? = null,

    @SerialName("bucketOffset")
    val bucketOffset: BucketOffset? = null
) {
    /**
     * Transient keeps extras out of encoding and decoding, so it needs this initializer. Each
     * instance gets its own mutable map.
     */
    @Transient
    val extras: HashMap<String, Any> = HashMap()
}
