/*
 * Describes one ad photo by its pixel size and a link template. getUrlFor fills the template's
 * {width} and {height} tokens from a PhotoSize.
 */
package pl.velvolin.data.openapi

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import pl.velvolin.data.ad.PhotoSize

@Parcelize
data class AdPhoto(
        val width: Int,
        val height: Int,
        val link: String
) : Parcelable {

    /**
     * A URL-only photo has size 0x0, so its ratio is 0.
     */
    constructor(url: String): this(0, 0, url)

    /**
     * An 800x600 photo gives about 1.333. A height of 0 gives 0 instead of dividing by zero.
     */
    internal val ratio
        get() = if (height > 0) width/height.toFloat() else 0f

    fun getUrlFor(photoSize: PhotoSize): String {
        return link.replace(TOKEN_WIDTH, photoSize.width.toString()).replace(TOKEN_HEIGHT, photoSize.height.toString())
    }

    companion object {
        private const val TOKEN_WIDTH = "{width}"
        private const val TOKEN_HEIGHT = "{height}"
    }
}
