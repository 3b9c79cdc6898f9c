/*
 * Defines a kotlinx-serializable ad record whose category may be absent.
 */
package com.norravia.common.tracker

import kotlinx.serialization.Serializable

@Serializable
data class Ad(
    val id: Int, val title: String, val category: Category? = null
)
