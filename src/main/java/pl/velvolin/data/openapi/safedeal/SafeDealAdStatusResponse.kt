/*
 * Describes one ad's safe-deal status as decoded from JSON by kotlinx.serialization, with
 * snake_case keys mapped to properties through @SerialName.
 */
package pl.velvolin.data.openapi.safedeal

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable and defaults to null, so a key missing from the JSON decodes to null
 * instead of failing; visible stays a string, not a boolean.
 */
@Serializable
class SafeDealAdStatusResponse(
    val id: String? = null,
    @SerialName("ad_id") val adId: String? = null,
    @SerialName("external_uuid") val externalUuid: String? = null,
    @SerialName("user_id") val userId: String? = null,
    val status: String? = null,
    val visible: String? = null,
    @SerialName("internal_uuid") val internalUuid: String? = null,
    @SerialName("safedeal_available") val isSafedealAvailable: Boolean? = null,
    @SerialName("safedeal_blocked") val isAdBlocked: Boolean? = null,
    @SerialName("safedeal_user_blocked") val isUserBlocked: Boolean? = null,
    @SerialName("weight_grams") val weight: Int? = null
)
