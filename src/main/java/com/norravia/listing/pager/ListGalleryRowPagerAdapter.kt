/*
 * Feeds photos to a gallery row pager but holds back the photo at index 1 until the user drags
 * towards it or selects it. loadImage skips that index while delayLoadingSecondPhoto is true. The
 * page listener, registered on the page indicator at construction, clears the flag once and loads
 * the photo into the stored view. Setting a new provider raises the flag again. Presses reach an
 * optional listener along with the row position.
 */
package com.norravia.listing.pager

import android.content.Context
import android.widget.ImageView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.viewpager.widget.ViewPager
import com.norravia.common.config.PhotoConfiguration
import com.norravia.common.config.PhotosProvider
import com.norravia.common.data.ad.PhotoSize
import com.norravia.ui.common.pager.PageIndicator

@StabilityInferred(parameters = 0)
class ListGalleryRowPagerAdapter(
    context: Context,
    pager: PageIndicator,
    provider: PhotosProvider,
    private val photoConfiguration: PhotoConfiguration
) : BaseGalleryRowPagerAdapter(context, provider) {

    /**
     * Row index reported with each press; it stays 0 until setRowPosition is called.
     */
    private var rowPosition = 0
    private var galleryRowItemListener: GalleryRowItemListener? = null

    // The second photo is not loaded until the user starts moving towards it
    private var delayLoadingSecondPhoto: Boolean = true

    interface GalleryRowItemListener {
        fun onGalleryRowItemPressed(rowIndex: Int, pressedImageIndex: Int)
    }

    /**
     * Index 1 loads here only after the flag is cleared, for example on a rebind after a swipe;
     * every other index loads at once.
     */
    override fun loadImage(view: ImageView, position: Int, photoSize: PhotoSize) {

        if (position != FIRST_PHOTO_INDEX || !delayLoadingSecondPhoto) {
            provider.loadPhoto(view, position, photoSize)
        }
    }

    override var provider: PhotosProvider
        get() = super.provider
        set(value) {
            super.provider = value
            delayLoadingSecondPhoto = true
        }

    override fun galleryViewPressed(position: Int) {
        galleryRowItemListener?.onGalleryRowItemPressed(rowPosition, position)
    }

    private val pageListener: ViewPager.SimpleOnPageChangeListener =
        object : ViewPager.SimpleOnPageChangeListener() {

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                // Fires while dragging off page 0: an offset of 0.002 does nothing, while 0.01
                // loads. The null check waits for the view at index 1 to exist.
                if (position == FIRST_PHOTO_INDEX - 1
                    && positionOffset > .003
                    && delayLoadingSecondPhoto
                    && imageViews[FIRST_PHOTO_INDEX] != null
                ) {
                    // Cleared before loading so that later scroll callbacks do not load the photo
                    // a second time.
                    delayLoadingSecondPhoto = false
                    loadFirstPositionPhoto()
                }
            }

            override fun onPageSelected(
                position: Int
            ) {
                super.onPageSelected(position)
                // Covers reaching page 1 without a qualifying drag, such as when its view was
                // still null during the scroll.
                if (position == FIRST_PHOTO_INDEX && delayLoadingSecondPhoto) {
                    delayLoadingSecondPhoto = false
                    loadFirstPositionPhoto()
                }
            }
        }

    /**
     * Comes after pageListener's declaration, so the listener is already built when it is
     * registered.
     */
    init {
        pager.setOnPageChangeListener(pageListener)
    }

    private fun loadFirstPositionPhoto() {
        val view = imageViews[FIRST_PHOTO_INDEX]
        if (view != null) {
            // Uses the size from photoConfiguration, not the photoSize passed to loadImage.
            provider.loadPhoto(
                view,
                FIRST_PHOTO_INDEX,
                photoConfiguration.getImageSize(3)
            )
        }
    }

    /**
     * Passing null turns galleryViewPressed into a no-op.
     */
    fun setGalleryRowItemPressedListener(listener: GalleryRowItemListener?) {
        this.galleryRowItemListener = listener
    }

    fun setRowPosition(rowPosition: Int) {
        this.rowPosition = rowPosition
    }

    companion object {
        private const val FIRST_PHOTO_INDEX = 1
    }
}
