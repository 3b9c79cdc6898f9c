package com.norravia.delivery.returns.data.model

import kotlinx.serialization.Serializable

// possible values - olxro, olxpl, olxua, olxbg, olxpt, olxkz, olxuz
@Serializable
enum class Market {
    /**
     * Constant names are the serialized values; renaming one breaks decoding of that market.
     */
    olxro,
    olxpl,
    olxua,
    olxbg,
    olxpt,
    olxkz,
    olxuz,
}
