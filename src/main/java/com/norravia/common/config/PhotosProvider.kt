package com.norravia.common.config

import android.widget.ImageView
import com.norravia.common.data.ad.PhotoSize

/**
 * The photos of an image pager: how many there are, and loading one into a page's view.
 */
interface PhotosProvider {
    val size: Int

    fun loadPhoto(image: ImageView, position: Int, photoSize: PhotoSize)
}
