package com.norravia.common.data.openapi

import android.os.Parcelable
import com.norravia.common.data.ad.PhotoSize
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * A photo of an ad. link holds {width} and {height} tokens, filled in by getUrlFor.
 */
@Serializable
@Parcelize
data class AdPhoto(
    val width: Int = 0,
    val height: Int = 0,
    val link: String,
) : Parcelable {

    constructor(url: String) : this(0, 0, url)

    /**
     * Width over height; 0 when the height is not known.
     */
    @IgnoredOnParcel
    val ratio: Float
        get() = if (height > 0) width / height.toFloat() else 0f

    fun getUrlFor(size: PhotoSize): String =
        link.replace(TOKEN_WIDTH, size.width.toString()).replace(TOKEN_HEIGHT, size.height.toString())

    companion object {
        private const val TOKEN_WIDTH = "{width}"
        private const val TOKEN_HEIGHT = "{height}"
    }
}
