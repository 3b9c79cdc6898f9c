package com.norravia.delivery.returns.data.model

import kotlinx.serialization.Serializable

/**
 * Help articles of a return's delivery product: where to post the parcel.
 */
@Serializable
data class Articles(
    val postingLocationRedirection: String? = null,
)
