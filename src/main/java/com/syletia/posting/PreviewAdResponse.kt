/*
 * Serializable preview-ad reply decoded with kotlinx.serialization: each @SerialName key maps onto
 * a property, and any key left out of the JSON falls back to its default, null or an empty map.
 * Equality, hashing and text output are written by hand, and each covers all seven properties,
 * including the private normalizedErrors.
 */
package com.syletia.posting

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public class PreviewAdResponse(
    @SerialName("id")
    @JvmField
    public var adId: String? = null,

    @SerialName("formErrors")
    @JvmField
    public var errors: Map<String, String>? = null,

    @SerialName("normalizedErrors")
    private var normalizedErrors: Map<String, String> = HashMap(),

    @SerialName(value = "status")
    @JvmField
    public var status: String? = null,

    @SerialName(value = "errorKey")
    @JvmField
    public var errorKey: String? = null,

    @SerialName(value = "is_logged")
    @JvmField
    public var isLogged: Boolean? = null,

    @SerialName("ad_entity")
    @JvmField
    public var ad: Ad? = null
) {
    /**
     * Two responses are equal only when every property matches; the maps are compared entry by
     * entry, not by identity.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PreviewAdResponse) return false
        return adId == other.adId &&
                errors == other.errors &&
                normalizedErrors == other.normalizedErrors &&
                status == other.status &&
                errorKey == other.errorKey &&
                isLogged == other.isLogged &&
                ad == other.ad
    }

    override fun hashCode(): Int {
        // Folds the properties with the 31 multiplier, and a null property hashes to 0, so a
        // response with every field null and an empty normalizedErrors hashes to 0.
        var result = adId.hashCode()
        result = 31 * result + errors.hashCode()
        result = 31 * result + normalizedErrors.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + errorKey.hashCode()
        result = 31 * result + isLogged.hashCode()
        result = 31 * result + ad.hashCode()
        return result
    }

    override fun toString(): String {
        return "PreviewAdResponse(adId=$adId, errors=$errors, normalizedErrors=$normalizedErrors, status=$status, errorKey=$errorKey, isLogged=$isLogged, ad=$ad)"
    }

    companion object
}
