/*
 * Wraps a loaded UnifiedNativeAd as an IAdFormat. inflateAd empties the host view and fills the
 * native layout's asset views. It registers each asset view with the UnifiedNativeAdView, binds
 * the ad, and adds the view from getDsaContainer to the host. destroy releases the ad through the
 * SDK.
 */
package com.solrarel.advertising.baxterandroid.data.providers.google.adformats

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import com.google.android.gms.ads.formats.MediaView
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.solrarel.advertising.baxterandroid.R
import com.solrarel.advertising.baxterandroid.data.config.AdLabel
import com.solrarel.advertising.baxterandroid.data.providers.contract.IAdFormat
import com.solrarel.advertising.baxterandroid.ui.BaxterAdView

/**
 * Shows a Google native ad in the native_unified_adview layout; each asset the ad lacks is
 * hidden.
 */
class GoogleUnifiedView(private val nativeAd: UnifiedNativeAd) : IAdFormat {

    override fun getProviderName(): String = "googleads"

    override fun destroy() {
        nativeAd.destroy()
    }

    override fun inflateAd(context: Context, baxterView: BaxterAdView, adLabel: AdLabel?) {
        // Drops any earlier ad, so the host holds only this one.
        baxterView.removeAllViews()
        // The host is passed only for layout params. The view stays unattached because a wrapper
        // may be added instead.
        val adView = LayoutInflater.from(context)
            .inflate(R.layout.native_unified_adview, baxterView, false) as UnifiedNativeAdView

        adView.headlineView = adView.findViewById<TextView>(R.id.adTvHeadline).showText(nativeAd.headline)
        adView.bodyView = adView.findViewById<TextView>(R.id.adTvBody).showText(nativeAd.body)
        adView.advertiserView = adView.findViewById<TextView>(R.id.adTvAdvertiser).showText(nativeAd.advertiser)
        adView.callToActionView = adView.findViewById<Button>(R.id.adBtnCallToAction).showText(nativeAd.callToAction)
        adView.iconView = adView.findViewById<ImageView>(R.id.adAppIcon).apply {
            val icon = nativeAd.icon?.drawable
            setImageDrawable(icon)
            visibility = if (icon == null) View.GONE else View.VISIBLE
        }
        adView.starRatingView = adView.findViewById<RatingBar>(R.id.adRatingBar).apply {
            val stars = nativeAd.starRating
            // Without stars the rating keeps the layout's default, and the bar is hidden.
            if (stars != null) rating = stars.toFloat()
            visibility = if (stars == null) View.GONE else View.VISIBLE
        }
        adView.mediaView = adView.findViewById<MediaView>(R.id.adMedia)
        // Every asset view is assigned before the ad is bound to the view.
        adView.setNativeAd(nativeAd)

        // If the returned view already has a parent, it is detached first, since addView throws
        // IllegalStateException for a child that has one.
        val view = getDsaContainer(adView, adLabel, context)
        (view.parent as? ViewGroup)?.removeView(view)
        baxterView.addView(view)
    }

    private fun <V : TextView> V.showText(value: String?): V = apply {
        text = value
        // Returning the view lets each line above fill an asset and register it in one expression.
        visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
