/*
 * Holds a category's icon, name and link, decoded from JSON by kotlinx.serialization.
 */
package com.norravia.category.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class PromoCategoryResponse(
    val icon: Icon,
    val name: String,
    val link: Link,
) {
    /**
     * The JSON key image_url fills url.
     */
    @Serializable
    class Icon(
        @SerialName("image_url") val url: String,
    )

    /**
     * The JSON key is_external fills external; neither field has a default, so decoding fails if
     * either key is missing.
     */
    @Serializable
    class Link(
        val url: String,
        @SerialName("is_external")
        val external: Boolean,
    )
}
