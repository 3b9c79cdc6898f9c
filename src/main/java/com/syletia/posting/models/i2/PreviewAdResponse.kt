/*
 * Models the JSON reply to an ad preview request (ad id, form errors keyed by field, status, login
 * flag and ad entity) and builds it from a JSON string.
 */
package com.syletia.posting.models.i2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * normalizedErrors has no SerialName, so it reads the "normalizedErrors" key and stays an empty
 * map when that key is absent.
 */
@Serializable
data class PreviewAdResponse(
    @JvmField
    @SerialName("id")
    var adId: String? = null,
    @JvmField
    @SerialName("formErrors")
    var errors: Map<String, String>? = null,
    var normalizedErrors: Map<String, String> = HashMap(),
    @JvmField
    var status: String? = null,
    @JvmField
    var errorKey: String? = null,
    @JvmField
    @SerialName("is_logged")
    var isLogged: Boolean? = null,
    @JvmField
    @SerialName("ad_entity")
    var ad: Ad? = null
) {

    companion object {
        /**
         * Lenient parsing accepts loosely formatted JSON such as unquoted strings, and unknown
         * keys are skipped rather than failing; each call builds a new Json instance.
         */
        fun fromJson(str: String): PreviewAdResponse = Json {
            isLenient = true
            ignoreUnknownKeys = true
        }.decodeFromString(serializer(), str)
    }
}
