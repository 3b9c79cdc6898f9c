/*
 * Serializable wrapper that nests a redirect's type and url strings under a data object.
 */
package com.norravia.delivery.pl.impl.domain.models.v2

import kotlinx.serialization.Serializable

@Serializable
data class KycRedirect(
    val data: Data
) {
    @Serializable
    data class Data(
        val type: String,
        val url: String
    )
}
