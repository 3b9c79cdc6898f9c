/*
 * Serializable pair of a tag name and its Long quantity.
 */
package com.norravia.sellerreputation.data.model

import java.io.Serializable

data class TagStatisticsModel(
    val name: String,
    val quantity: Long,
) : Serializable
