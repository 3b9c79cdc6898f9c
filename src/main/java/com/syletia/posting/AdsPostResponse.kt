/*
 * Describes the JSON body of an ad posting response for kotlinx.serialization: the ad itself,
 * activation metadata, an error with per-field validation entries, and self and next links. Most
 * properties default to null, so absent keys decode as null, and validation defaults to an empty
 * list.
 */
package com.syletia.posting

import com.syletia.posting.models.i2.Ad
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AdsPostResponse(

    @SerialName("data")
    val data: Ad? = null,

    @SerialName("metadata")
    val metadata: Metadata? = null,

    @SerialName("error")
    val error: Error? = null,

    @SerialName("links")
    val links: Links? = null
) {

    @Serializable
    data class Links(
        val self: Link? = null,
        val next: Link? = null
    ) {
        @Serializable
        data class Link(
            val href: String
        )
    }

    /**
     * Status, title and detail have no defaults, so an error object missing any of them fails to
     * decode.
     */
    @Serializable
    data class Error(
        val status: Long,
        val code: Long? = null,
        val title: String,
        val detail: String,
        val validation: List<Validation> = emptyList()
    ) {
        @Serializable
        data class Validation(
            val field: String,
            val title: String,
            val detail: String
        )
    }

    @Serializable
    data class Metadata(
        val adActivationResult: AdActivationResult? = null
    ) {
        @Serializable
        data class AdActivationResult(
            val status: String? = null,
            val code: String? = null,
            val description: String? = null
        )
    }
}
