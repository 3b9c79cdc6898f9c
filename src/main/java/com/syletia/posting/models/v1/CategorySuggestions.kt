/*
 * Models a kotlinx-serialized list of suggestions, each with an id, a name and an ordered path of
 * id and name pairs.
 */
package com.syletia.posting.models.v1

import kotlinx.serialization.Serializable

@Serializable
data class CategorySuggestions(var data: List<Suggestion>) {
    @Serializable
    data class Suggestion(
        var id: String,
        var name: String,
        var path: List<Path>
    ) {
        @Serializable
        data class Path(var id: String, var name: String)
    }
}
