/*
 * Serializable model holding a redirect URL, nested inside a data object.
 */
package com.norravia.delivery.pl.impl.domain.models.v2

import kotlinx.serialization.Serializable

@Serializable
data class PaymentRedirect(val data: Data) {
    @Serializable
    data class Data(val url: String)
}
