/*
 * Serializable pairing of an integer id with a type string.
 */
package com.norravia.common.tracker

import kotlinx.serialization.Serializable

@Serializable
data class Category(
    val id: Int,
    val type: String
)
