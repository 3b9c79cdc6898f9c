/*
 * Deserializes a token and its expiry from a JSON object's "data" field.
 */
package com.syletia.posting

import io.ktor.util.date.GMTDate
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ApolloTokenResponse(
    @SerialName("data")
    val apolloToken: ApolloToken
) {
    /**
     * Expiry equal to the current second is not yet expired, because the comparison is strictly
     * greater-than.
     */
    @Serializable
    data class ApolloToken(
        val token: String,
        val expiry: Long
    ) {
        // expiry is in seconds, GMTDate timestamp in milliseconds
        fun isExpired(): Boolean = GMTDate().timestamp / 1000 > expiry
    }
}
