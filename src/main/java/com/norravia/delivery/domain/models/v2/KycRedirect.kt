/*
 * Serializable wrapper whose nested Data holds a type string and a URL.
 */
package com.norravia.delivery.domain.models.v2

import kotlinx.serialization.Serializable

@Serializable
data class KycRedirect(val data: Data) {
    @Serializable
    data class Data(val type: String, val url: String)
}
