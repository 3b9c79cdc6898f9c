/*
 * Serializable wrapper holding the suggestions under a data key; as a plain class, it gets no
 * generated equals or copy.
 */
package com.norravia.common.category.chooser.data

import kotlinx.serialization.Serializable

@Serializable
class CategorySuggestionsResponse(
    val data: List<CategorySuggestionResponse>
)
