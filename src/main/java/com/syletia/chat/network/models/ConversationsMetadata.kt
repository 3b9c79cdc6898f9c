/*
 * Holds the total element count, read from the total_elements field.
 */
package com.syletia.chat.network.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ConversationsMetadata(
        @SerialName("total_elements") val totalElements: Int
)
