/*
 * Shows a custom template ad made of a single image: the asset named "Image" goes into an
 * ImageView that keeps its aspect ratio, is wrapped by getDsaContainer and added to the
 * BaxterAdView, with tracking and clicks bound to the host.
 */
package com.solrarel.advertising.baxterandroid.data.providers.google.adformats.customTemplate

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import com.google.android.gms.ads.formats.NativeCustomTemplateAd
import com.solrarel.advertising.baxterandroid.data.config.AdLabel
import com.solrarel.advertising.baxterandroid.data.providers.google.adformats.GoogleCustomAdView
import com.solrarel.advertising.baxterandroid.ui.BaxterAdView

internal class OnlyImageCustomTemplate(private val nativeCustomTemplateAd: NativeCustomTemplateAd) : GoogleCustomAdView(nativeCustomTemplateAd) {

    override fun inflateAd(context: Context, baxterView: BaxterAdView, adLabel: AdLabel?) {

        baxterView.removeAllViews()

        val imageView = ImageView(context)
        // If the ad has no such asset, the null drawable leaves the ImageView empty instead of
        // throwing.
        imageView.setImageDrawable(nativeCustomTemplateAd.getImage("Image")?.drawable)
        imageView.adjustViewBounds = true
        val adView = imageView
        val dsaView = getDsaContainer(adView, adLabel, context)
        (dsaView.parent as? ViewGroup)?.removeView(dsaView)
        baxterView.addView(dsaView)
        attachTracking(baxterView)
        setClickListener(adView = baxterView)
    }
}
