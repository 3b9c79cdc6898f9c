/*
 * Renders a custom template ad whose layout holds only a media slot and a call-to-action button.
 * inflateAd inflates a fresh binding and puts the ad's video view in the media slot when the video
 * controller reports content, or else a static image. It then fills the button, binds clicks and
 * tracking to the host, and finally adds the getDsaContainer wrapper to the BaxterAdView. Unlike
 * the full layout, the button gets no border, and its colour replaces the background outright.
 */
package com.solrarel.advertising.baxterandroid.data.providers.google.adformats.customTemplate

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.google.android.gms.ads.formats.NativeCustomTemplateAd
import com.solrarel.advertising.baxterandroid.data.config.AdLabel
import com.solrarel.advertising.baxterandroid.data.providers.google.adformats.GoogleCustomAdView
import com.solrarel.advertising.baxterandroid.databinding.CustomVideoOnlyAdviewBinding
import com.solrarel.advertising.baxterandroid.ui.BaxterAdView

internal class OnlyVideoCustomTemplate(private val nativeCustomTemplateAd: NativeCustomTemplateAd) : GoogleCustomAdView(nativeCustomTemplateAd) {

    /**
     * Set anew by each inflateAd. Every helper reads it, so none may run before inflateAd.
     */
    private lateinit var binding: CustomVideoOnlyAdviewBinding

    override fun inflateAd(context: Context, baxterView: BaxterAdView, adLabel: AdLabel?) {
        baxterView.removeAllViews()
        binding = CustomVideoOnlyAdviewBinding.inflate(LayoutInflater.from(context))
        val adView = binding.root

        setVideoView(adView = adView, context = context)
        setCallToActionView(adView = adView)
        setClickListener(adView = baxterView)
        attachTracking(baxterView)

        val dsaView = getDsaContainer(adView, adLabel, context)
        (dsaView.parent as? ViewGroup)?.removeView(dsaView)
        baxterView.addView(dsaView)
    }

    private fun setVideoView(adView: View, context: Context) {
        with(binding) {
            with(nativeCustomTemplateAd.videoController) {
                if (hasVideoContent()) {
                    val videoView = nativeCustomTemplateAd.videoMediaView
                    (videoView.parent as? ViewGroup)?.removeAllViews()
                    adVideoMedia.addView(videoView)
                } else {
                    setImageView(adView, context)
                }
            }
        }
    }

    private fun setCallToActionView(adView: View) {
        binding.apply {
            if (getAdCallToAction() == null) {
                adBtnCallToAction.visibility = View.GONE
            } else {
                adBtnCallToAction.visibility = View.VISIBLE
                adBtnCallToAction.text = getAdCallToAction()

                setCallToActionTextColor(adView)
                setCallToActionBackgroundColor(adView)
            }
        }
    }

    private fun setCallToActionTextColor(adView: View) {
        getAdCTATextColor()?.let {
            binding.adBtnCallToAction.setTextColor(Color.parseColor(it))
        }
    }

    private fun setCallToActionBackgroundColor(adView: View) {
        getAdCTABackgroundColor()?.let {
            // setBackgroundColor replaces the button's background with a plain colour drawable,
            // dropping any shape from the layout. A string Color.parseColor cannot read throws
            // IllegalArgumentException.
            binding.adBtnCallToAction.setBackgroundColor(Color.parseColor(it))
        }
    }

    private fun setImageView(adView: View, context: Context) {
        with(binding) {
            if (getAdImage() == null) {
                // Without video or image, the media slot is collapsed. The video path leaves its
                // visibility as the layout sets it.
                adVideoMedia.visibility = View.GONE
            } else {
                adVideoMedia.visibility = View.VISIBLE
                val mainImage = ImageView(context)
                mainImage.adjustViewBounds = true
                mainImage.setImageDrawable(getAdImage())
                adVideoMedia.addView(mainImage)
            }
        }
    }
}
