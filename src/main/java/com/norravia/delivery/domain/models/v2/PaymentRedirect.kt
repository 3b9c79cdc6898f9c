/*
 * Serializable wrapper holding a single url string nested under a data object.
 */
package com.norravia.delivery.domain.models.v2

import kotlinx.serialization.Serializable

@Serializable
internal data class PaymentRedirect(val data: Data) {
    @Serializable
    data class Data(val url: String)
}
