/*
 * Serializable model of one category suggestion, made of an id, a name and a CategoryPath list.
 */
package com.norravia.common.category.chooser.data

import kotlinx.serialization.Serializable

@Serializable
data class CategorySuggestionResponse(val id: String, val name: String, val path: List<CategoryPath>)
