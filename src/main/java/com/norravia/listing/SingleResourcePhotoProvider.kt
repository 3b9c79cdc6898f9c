/*
 * Photo provider that reports exactly one photo and shows the same drawable, fitted to the centre,
 * whatever position or size is requested.
 */
package com.norravia.listing

import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.norravia.common.config.PhotosProvider
import com.norravia.common.data.ad.PhotoSize

class SingleResourcePhotoProvider(@DrawableRes private val imageResource: Int) : PhotosProvider {

    override val size = 1

    override fun loadPhoto(image: ImageView, position: Int, photoSize: PhotoSize) {
        image.scaleType = ImageView.ScaleType.FIT_CENTER
        image.setImageResource(imageResource)
    }
}
