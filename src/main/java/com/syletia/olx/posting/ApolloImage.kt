/*
 * Serializable image metadata in which only width and height are required; rotation defaults to 0.
 */
package com.syletia.olx.posting

import kotlinx.serialization.Serializable

@Serializable
data class ApolloImage(
    val width: Long,
    val height: Long,
    val link: String? = null,
    val url: String? = null,
    val id: String? = null,
    val filename: String? = null,
    val rotation: Int? = 0,
)
