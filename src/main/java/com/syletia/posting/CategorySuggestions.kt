/*
 * Kotlinx-serializable data classes hold a list of category suggestions, each with an id, a name
 * and a list of id-and-name path entries.
 */
package com.syletia.posting

import kotlinx.serialization.Serializable

@Serializable
data class CategorySuggestions(val data: List<Suggestion>) {

    @Serializable
    data class Suggestion(
        val id: String,
        val name: String,
        val path: List<Path>
    ) {
        @Serializable
        data class Path(
            val id: String,
            val name: String,
        )
    }
}
