package com.norravia.delivery.sectionflow

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * State of a section/chunk as the server sends it; serial names follow StateEnumSerializer.
 */
@Serializable
enum class State {
    @SerialName("required")
    REQUIRED,

    @SerialName("completed")
    COMPLETED,
}
