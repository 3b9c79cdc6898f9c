/*
 * Deserializes a token and its expiry from the JSON "data" object.
 */
package com.syletia.posting.models.v1

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ApolloTokenResponse(
    @SerialName("data")
    val apolloToken: ApolloToken
) {
    @Serializable
    data class ApolloToken(
        val token: String,
        val expiry: Long
    ) {
        /**
         * Dividing the current milliseconds by 1000 gives epoch seconds, so expiry must be in
         * seconds; a time equal to expiry still counts as unexpired.
         */
        fun isExpired() = System.currentTimeMillis() / TIMESTAMP_DIVIDER > expiry
    }

    companion object {
        private const val TIMESTAMP_DIVIDER = 1000
    }
}
