/*
 * Serializable action: type defaults to "deep_link", value to null.
 */
package com.solrarel.plush.model.payload

import kotlinx.serialization.Serializable

@Serializable
data class PlushAction(
    val type: String? = "deep_link",
    val value: String? = null,
)
