/*
 * Binds an ad card in a listing: getViewHolder inflates the card, starts favorite observation and
 * ties the Compose container to the view tree lifecycle, and populateViewHolder then runs the base
 * binding, the photo and the additional-info label. The photo takes one of three paths: the ad's
 * first photo, a job ad's user logo, or a random no-image placeholder. All images load
 * asynchronously through Coil's shared image loader, straight into the ImageView.
 */
package com.norravia.listing.recycler.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import coil.Coil
import coil.request.ImageRequest
import com.norravia.common.data.ad.PhotoSize
import com.norravia.common.data.openapi.Ad
import com.norravia.common.data.openapi.extension.getAdditionalInfo
import com.norravia.common.data.openapi.extension.getFirstImageProportion
import com.norravia.common.data.openapi.extension.isJobAd
import com.norravia.design.core.compose.OlxTheme
import com.norravia.listing.AdInterface
import com.norravia.listing.BackgroundColorsHelper
import com.norravia.listing.compose.AdditionalInfoLabel
import com.norravia.listing.views.RatioImageView
import kotlin.random.Random

open class RegularAd(
    context: Context,
    adInterface: AdInterface,
    lifecycleOwner: LifecycleOwner
) : BasicAd(context, adInterface, lifecycleOwner) {

    companion object {
        /**
         * One of these two drawables is picked at random on each bind, so rebinding the same ad
         * can show a different placeholder.
         */
        val NO_PHOTO_PLACEHOLDERS = listOf(
            com.norravia.ui.R.drawable.olx_ic_o_noimg,
            com.norravia.ui.R.drawable.olx_ic_x_noimg
        )
    }

    /**
     * Automotive ads get extra key-param names from a string array resource; every other category,
     * including a null one, adds none.
     */
    private fun getAdditionalKeyParams(ad: Ad): List<String> = if (ad.category?.isAutomotiveCategory() == true) {
        context.resources.getStringArray(com.norravia.listing.common.R.array.listing_key_params_automotive)
            .toList()
    } else {
        listOf()
    }

    private fun setAdditionalInfo(viewHolder: AdViewHolder, ad: Ad) {
        // The ad's own keyParams come first, followed by the automotive extras.
        val additionalInfoFragments = ad.getAdditionalInfo(context, ad.keyParams + getAdditionalKeyParams(ad))
        viewHolder.additionalInfoContainer?.apply {
            val hasItems = additionalInfoFragments.isNotEmpty()
            if (hasItems) {
                setContent {
                    OlxTheme {
                        AdditionalInfoLabel(
                            fragments = additionalInfoFragments
                        )
                    }
                }
            }

            // Visibility is set on every bind, so a recycled holder that showed info for an
            // earlier ad is hidden when this ad has none.
            isVisible = hasItems
        }
    }

    /**
     * Recomputed on every read by asking photoConfig for size 1; both ad photos and job logos use
     * it.
     */
    val photoSize: PhotoSize
        get() {
            return photoConfig.getImageSize(1)
        }

    /**
     * Without a first-image proportion the view falls back to square (1.0); a photo view that is
     * not a RatioImageView is left as is.
     */
    private fun setPhotoImageAttributes(ad: Ad, view: AdViewHolder) {
        (view.photo as? RatioImageView)?.apply { setAspectRatio(ad.getFirstImageProportion() ?: 1.0f) }
    }

    private fun setPhotoToJob(ad: Ad, photo: ImageView) {
        // A job ad with a logo gets a square view and its logo at photoSize; without a logo it
        // shows a random placeholder instead.
        ad.user.logo?.let {
            (photo as? RatioImageView)?.setAspectRatio(1.0f)
            val url = ad.user.getLogo(photoSize)
            val imageLoader = Coil.imageLoader(photo.context)
            val request = ImageRequest.Builder(photo.context)
                .data(url)
                .target(photo)
                .build()
            imageLoader.enqueue(request)
        } ?: kotlin.run {
            val noImagePlaceholder: Int = NO_PHOTO_PLACEHOLDERS[Random.nextInt(NO_PHOTO_PLACEHOLDERS.size)]
            val ratioImageView = photo as? RatioImageView
            ratioImageView?.let {
                val placeholder = it.context.getDrawable(noImagePlaceholder)
                // The ratio comes from the drawable's intrinsic size: a 200 by 100 drawable gives
                // 2.0.
                placeholder?.let { p -> it.setAspectRatio(p.intrinsicWidth.toFloat() / p.intrinsicHeight) }
            }
            photo.scaleType = ImageView.ScaleType.FIT_CENTER

            val imageLoader = Coil.imageLoader(photo.context)
            val request = ImageRequest.Builder(photo.context)
                .data(noImagePlaceholder)
                .target(photo)
                .build()
            imageLoader.enqueue(request)
        }
    }

    open fun showPhoto(photo: ImageView, viewHolder: AdViewHolder, position: Int, ad: Ad) {
        // Photos are checked before the job test, so a job ad that has photos shows its photo, not
        // its logo.
        if (!ad.photos.isNullOrEmpty()) {
            // Clears the recycled view so the previous ad's image does not linger while the new
            // one loads.
            photo.setImageResource(android.R.color.transparent)
            setPhotoImageAttributes(ad, viewHolder)
            photo.scaleType = ImageView.ScaleType.CENTER_CROP
            // The colour depends on the adapter position and stays visible behind the image until
            // it loads.
            photo.setBackgroundColor(
                BackgroundColorsHelper.getColor(
                    context,
                    position
                )
            )
            val url = ad.photos!![0].getUrlFor(photoSize)
            val imageLoader = Coil.imageLoader(photo.context)
            val request = ImageRequest.Builder(photo.context)
                .data(url)
                .target(photo)
                .build()
            imageLoader.enqueue(request)
        } else if (ad.isJobAd()) {
            photo.scaleType = ImageView.ScaleType.FIT_CENTER
            // Job ads without photos get a grey background; setPhotoToJob then picks the logo or a
            // placeholder.
            photo.setBackgroundColor(ContextCompat.getColor(photo.context, com.norravia.ui.R.color.olx_grey1_opaque))
            setPhotoToJob(ad, photo)
        } else {
            photo.setBackgroundColor(ContextCompat.getColor(context, com.norravia.ui.R.color.olx_grey1_opaque))
            val noImagePlaceholder: Int = NO_PHOTO_PLACEHOLDERS[Random.nextInt(NO_PHOTO_PLACEHOLDERS.size)]
            (photo as? RatioImageView)?.let {
                val placeholder = it.context.getDrawable(noImagePlaceholder)
                placeholder?.let { p -> it.setAspectRatio(p.intrinsicWidth.toFloat() / p.intrinsicHeight) }
            }
            photo.scaleType = ImageView.ScaleType.FIT_CENTER

            val imageLoader = Coil.imageLoader(photo.context)
            val request = ImageRequest.Builder(photo.context)
                .data(noImagePlaceholder)
                .target(photo)
                .build()
            imageLoader.enqueue(request)
        }

        // A new relayout is needed because every branch may have changed the view's aspect ratio.
        photo.requestLayout()
    }

    override fun getViewHolder(viewGroup: ViewGroup): AdViewHolder {
        val view: View = LayoutInflater.from(viewGroup.context)
            .inflate(com.norravia.listing.common.R.layout.item_ad_card, viewGroup, false)
        return AdViewHolder(view).also {
            // Runs once per created holder, not on each bind.
            observeFavoriteAd(it, lifecycleOwner, observedAdsManager)
            // The composition survives detaching from the window and is disposed only when the
            // view tree's lifecycle is destroyed.
            it.additionalInfoContainer?.setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
        }
    }

    override fun populateViewHolder(viewHolder: AdViewHolder, position: Int, item: Ad) {
        // The position argument is passed on, so super and showPhoto get the same bind position.
        super.populateViewHolder(viewHolder, position, item)
        // A holder without a photo view skips image loading but still gets its additional info.
        viewHolder.photo?.let { showPhoto(it, viewHolder, position, item) }
        setAdditionalInfo(viewHolder, item)
    }
}
