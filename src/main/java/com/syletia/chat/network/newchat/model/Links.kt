/*
 * Decodes an optional next object carrying an optional href string; either one becomes null when
 * it is missing from the input.
 */
package com.syletia.chat.network.newchat.model

import kotlinx.serialization.Serializable

@Serializable
data class Links(
    val next: HrefResponse? = null
) {
    @Serializable
    data class HrefResponse(
        val href: String? = null
    )
}
