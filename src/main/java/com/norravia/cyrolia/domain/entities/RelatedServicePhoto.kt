/*
 * Serializable photo record whose link is a template that the size values are filled into on
 * request.
 */
package com.norravia.cyrolia.domain.entities

import kotlinx.serialization.Serializable

@Serializable
data class RelatedServicePhoto(
    val width: String = "",
    val height: String = "",
    val link: String = ""
){
    /**
     * Computed on each read and not serialized; replaces every literal {width} and {height},
     * case-sensitively.
     */
    val completeLink: String
        get() = link.replace("{width}", width, false).replace("{height}", height, false)
}
