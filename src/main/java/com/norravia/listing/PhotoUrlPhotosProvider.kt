package com.norravia.listing

import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest
import com.norravia.common.config.PhotosProvider
import com.norravia.common.data.ad.PhotoSize
import com.norravia.common.data.openapi.AdPhoto

/**
 * Photos of an ad given by their links; each page loads its photo's link at the page's size.
 */
class PhotoUrlPhotosProvider : PhotosProvider {

    private var photos: List<AdPhoto> = emptyList()

    override val size: Int
        get() = photos.size

    fun setPhotos(photos: List<AdPhoto>) {
        this.photos = photos
    }

    override fun loadPhoto(image: ImageView, position: Int, photoSize: PhotoSize) {
        val photo = photos.getOrNull(position) ?: return
        val request = ImageRequest.Builder(image.context)
            .data(photo.getUrlFor(photoSize))
            .target(image)
            .build()
        Coil.imageLoader(image.context).enqueue(request)
    }
}
