package com.syletia.posting

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class SuggestedCategory(
    val id: String = "",
    val name: String = "",
    var path: List<String> = emptyList(),
    @SerialName("ads_label") var label: String? = null
) {
    /** Drops the last path element and rebuilds the label from the remaining ones. */
    fun trimPath() {
        // A path of one element is left as is, so trimming never empties the path and the label is
        // never rebuilt from nothing.
        if (path.size > 1) {
            // The list is replaced, not changed in place. For example ["A", "B", "C"] becomes
            // ["A", "B"] and the label becomes "A > B".
            path = path.subList(0, path.size - 1)
            label = path.joinToString(" > ")
        }
    }
}
