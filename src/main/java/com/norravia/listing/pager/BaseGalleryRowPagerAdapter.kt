/*
 * Backs a gallery pager with a PhotosProvider: the page count is the provider's size, and the
 * provider loads each page's image by position.
 */
package com.norravia.listing.pager

import android.content.Context
import android.widget.ImageView
import com.norravia.common.config.PhotosProvider
import com.norravia.common.data.ad.PhotoSize

open class BaseGalleryRowPagerAdapter(
    context: Context,
    open var provider: PhotosProvider
) : BaseImageViewPagerAdapter(context) {
    override fun getCount(): Int = provider.size

    override fun loadImage(view: ImageView, position: Int, photoSize: PhotoSize) {
        provider.loadPhoto(view, position, photoSize)
    }
}
