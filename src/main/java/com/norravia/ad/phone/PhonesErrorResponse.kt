/*
 * Serializable error body whose required nested error object carries a detail string.
 */
package com.norravia.ad.phone

import kotlinx.serialization.Serializable

@Serializable
internal class PhonesErrorResponse(
    val error: Error
) {
    @Serializable
    class Error(
        val detail: String
    )
}
