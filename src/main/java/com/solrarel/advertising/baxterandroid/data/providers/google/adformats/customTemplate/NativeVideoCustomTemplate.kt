/*
 * Renders a Google native custom template ad as a full layout. inflateAd inflates a fresh binding,
 * fills the icon, headline, advertiser, media, body and call-to-action views from the base-class
 * getters, wraps the layout with getDsaContainer and adds that wrapper to the BaxterAdView. Each
 * slot is hidden with GONE when its getter returns null. The media slot shows the ad's video view
 * when there is video content and otherwise falls back to a static image. Every helper reads the
 * binding, which inflateAd must set first.
 */
package com.solrarel.advertising.baxterandroid.data.providers.google.adformats.customTemplate

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.google.android.gms.ads.formats.NativeCustomTemplateAd
import com.solrarel.advertising.baxterandroid.R
import com.solrarel.advertising.baxterandroid.data.config.AdLabel
import com.solrarel.advertising.baxterandroid.data.providers.google.adformats.GoogleCustomAdView
import com.solrarel.advertising.baxterandroid.databinding.CustomUnifiedAdviewBinding
import com.solrarel.advertising.baxterandroid.ui.BaxterAdView

internal class NativeVideoCustomTemplate(private val nativeCustomTemplateAd: NativeCustomTemplateAd) : GoogleCustomAdView(nativeCustomTemplateAd) {

    /**
     * Reassigned on every inflateAd call, so calling any helper before inflateAd throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: CustomUnifiedAdviewBinding

    override fun inflateAd(context: Context, baxterView: BaxterAdView, adLabel: AdLabel?) {
        baxterView.removeAllViews()
        binding = CustomUnifiedAdviewBinding.inflate(LayoutInflater.from(context))
        val adView = binding.root
        setViews(adView, context)

        val dsaView = getDsaContainer(adView, adLabel, context)
        (dsaView.parent as? ViewGroup)?.removeView(dsaView)
        baxterView.addView(dsaView)
        attachTracking(baxterView)
        setClickListener(adView = baxterView)
    }


    private fun setViews(adView: View, context: Context) {
        setIconView(adView)
        setHeadlineView(adView)
        setAdvertiserView(adView)
        setVideoView(adView, context)
        setBodyView(adView)
        setCallToActionView(adView, context)
    }

    private fun setVideoView(adView: View, context: Context) {
        with(nativeCustomTemplateAd.videoController) {
            // Video wins over the image. If hasVideoContent is true, the media view goes into
            // customAdMedia; otherwise setImageView either shows an image or hides the slot.
            if (hasVideoContent()) {
                val videoView = nativeCustomTemplateAd.videoMediaView
                (videoView.parent as? ViewGroup)?.removeAllViews()
                binding.customAdMedia.addView(videoView)
            } else {
                setImageView(adView, context)
            }
        }
    }

    private fun setIconView(adView: View) {
        // The headline, advertiser and body setters follow the same pattern: a null result
        // collapses the view with GONE so it takes no layout space, and otherwise the view is made
        // VISIBLE and filled.
        if (getAdAppIcon() == null) {
            binding.customAdAppIcon.visibility = View.GONE
        } else {
            binding.customAdAppIcon.visibility = View.VISIBLE
            binding.customAdAppIcon.setImageDrawable(getAdAppIcon())
        }
    }

    private fun setHeadlineView(adView: View) {
        if (getAdHeadline() == null) {
            binding.customAdTvHeadline.visibility = View.GONE
        } else {
            binding.customAdTvHeadline.visibility = View.VISIBLE
            binding.customAdTvHeadline.text = getAdHeadline()
        }
    }

    private fun setAdvertiserView(adView: View) {
        if (getAdAdvertiser() == null) {
            binding.customAdTvAdvertiser.visibility = View.GONE
        } else {
            binding.customAdTvAdvertiser.visibility = View.VISIBLE
            binding.customAdTvAdvertiser.text = getAdAdvertiser()
        }
    }

    private fun setImageView(adView: View, context: Context) {
        if (getAdImage() == null) {
            // With neither video nor image, the media container is collapsed. The video path never
            // sets its visibility, so there it keeps the layout's value.
            binding.customAdMedia.visibility = View.GONE
        } else {
            binding.customAdMedia.visibility = View.VISIBLE
            val mainImage = ImageView(context)
            mainImage.adjustViewBounds = true
            mainImage.setImageDrawable(getAdImage())
            binding.customAdMedia.addView(mainImage)
        }
    }

    private fun setBodyView(adView: View) {
        if (getAdBody() == null) {
            binding.customAdTvBody.visibility = View.GONE
        } else {
            binding.customAdTvBody.visibility = View.VISIBLE
            binding.customAdTvBody.text = getAdBody()
        }
    }

    private fun setCallToActionView(adView: View, context: Context) {
        if (getAdCallToAction() == null) {
            binding.customAdBtnCallToAction.visibility = View.GONE
        } else {
            binding.customAdBtnCallToAction.visibility = View.VISIBLE
            binding.customAdBtnCallToAction.text = getAdCallToAction()

            setCallToActionBorderColor(adView, context)
            setCallToActionBackgroundColor(adView)
            setCallToActionTextColor(adView)
        }
    }

    private fun setCallToActionTextColor(adView: View) {
        getAdCTATextColor()?.let {
            // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
            // IllegalArgumentException on anything else, which propagates out of inflateAd.
            binding.customAdBtnCallToAction.setTextColor(Color.parseColor(it))
        }
    }

    private fun setCallToActionBackgroundColor(adView: View) {
        getAdCTABackgroundColor()?.let {
            val drawable = binding.customAdBtnCallToAction.background
            (drawable as? GradientDrawable)?.let { gradientDrawable ->
                gradientDrawable.mutate()
                // Only a GradientDrawable background is recoloured. mutate() is called first so
                // the new fill does not spread to other views that share the drawable state from
                // the layout resource.
                gradientDrawable.setColor(Color.parseColor(it))
            }
        }
    }

    private fun setCallToActionBorderColor(adView: View, context: Context) {
        getAdCTABorderColor()?.let {
            val background = binding.customAdBtnCallToAction.background
            val drawableGradient = background as? GradientDrawable
            drawableGradient?.let { gradientDrawable ->
                gradientDrawable.mutate()
                // The stroke width is R.dimen.baxter_module_1 converted to whole pixels, and
                // mutate() keeps this change local to this button.
                gradientDrawable.setStroke(context.resources.getDimensionPixelSize(R.dimen.baxter_module_1), Color.parseColor(it))
            }
        }
    }
}
