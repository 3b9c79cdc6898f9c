/*
 * One named step in a category path, which can be serialized with kotlinx.
 */
package com.norravia.common.category.chooser.data

import kotlinx.serialization.Serializable

@Serializable
data class CategoryPath(
    val id: String,
    val name: String,
)
