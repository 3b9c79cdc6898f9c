/*
 * Models a promotional category decoded with kotlinx.serialization: an icon image address, a
 * display name, and a link flagged as external or not.
 */
package pl.velvolin.data.category.cmt.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class PromoCategoryResponse(
    val icon: Icon,
    val name: String,
    val link: Link
) {
    /**
     * The JSON key image_url is read into url.
     */
    @Serializable
    class Icon(
        @SerialName("image_url")
        val url: String
    )

    /**
     * The JSON key is_external is read into external.
     */
    @Serializable
    class Link(
        val url: String,
        @SerialName("is_external")
        val external: Boolean
    )
}
