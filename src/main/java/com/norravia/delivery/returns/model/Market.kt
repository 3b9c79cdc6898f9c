package com.norravia.delivery.returns.model

import kotlinx.serialization.Serializable

/**
 * Enum representing different market locations
 */
@Serializable
enum class Market {
    /**
     * Constant names are the serialized values, so they stay lowercase to match the text.
     */
    olxro,
    olxpl,
    olxua,
    olxbg,
    olxpt,
    olxkz,
    olxuz
}
