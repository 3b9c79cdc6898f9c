package com.norravia.common.data.ad

import android.content.Context
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The size in pixels a photo is requested in; photo links carry {width} and {height} tokens that
 * take these values.
 */
@Parcelize
data class PhotoSize(val width: Int, val height: Int) : Parcelable {

    /**
     * How much of the screen width the photo takes where it is shown.
     */
    enum class Scale(val screenWidthDivider: Int) {
        SMALL(4),
        MULTI_COLUMN(2),
        BIG(1),
        GALLERY(1),
    }

    companion object {
        private const val ASPECT_RATIO = 4f / 3f

        /**
         * A 4:3 size for the scale on this screen. The gallery takes the longer screen side, so a
         * photo stays sharp when the device is turned.
         */
        fun of(context: Context, scale: Scale): PhotoSize {
            val metrics = context.resources.displayMetrics
            val screenWidth = if (scale == Scale.GALLERY) {
                maxOf(metrics.widthPixels, metrics.heightPixels)
            } else {
                metrics.widthPixels
            }
            val width = (screenWidth / scale.screenWidthDivider).coerceAtLeast(1)
            return PhotoSize(width, (width / ASPECT_RATIO).toInt().coerceAtLeast(1))
        }
    }
}
