/*
 * Serializable suggested category whose label can be rebuilt from its path with the last element
 * dropped.
 */
package com.syletia.posting.models.i2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SuggestedCategory(
    val id: String = "",
    val name: String = "",
    var path: List<String> = listOf(),
    @SerialName("ads_label")
    var label: String? = null
) {
    fun prepareLabelFromPath() {
        if (path.size > 1) {
            // For example, [A, B, C] becomes [A, B] with label "A > B"; a path of one or no
            // elements leaves both fields unchanged.
            path = path.subList(0, path.size - 1)
            label = path.joinToString(" > ")
        }
    }
}
