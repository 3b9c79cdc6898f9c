/*
 * Holds an optional next link; both next and its href default to null.
 */
package com.syletia.chat.network.models

import kotlinx.serialization.Serializable

@Serializable
data class ChatPagination(val next: HrefResponse? = null) {
    @Serializable
    data class HrefResponse(val href: String? = null)
}
