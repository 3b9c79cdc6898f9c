/*
 * Wraps a Google custom template ad and maps its named text and image assets, its destroy call and
 * its impression and click reporting onto the shared IAdFormat contract, leaving the remaining
 * contract members to subclasses. Impression tracking runs in order: attachTracking registers this
 * object as the view's impression listener, and the view then calls onImpressionCount. That call
 * records one impression, detaches the listener and sets calledOnce, so later attach or count
 * calls do nothing.
 */
package com.solrarel.advertising.baxterandroid.data.providers.google.adformats

import android.graphics.drawable.Drawable
import com.google.android.gms.ads.formats.NativeCustomTemplateAd
import com.solrarel.advertising.baxterandroid.common.Logger
import com.solrarel.advertising.baxterandroid.data.providers.contract.IAdFormat
import com.solrarel.advertising.baxterandroid.ui.BaxterAdView

abstract class GoogleCustomAdView(private val nativeCustomTemplateAd: NativeCustomTemplateAd) :
    IAdFormat, BaxterAdView.OnImpressionListener {

    /**
     * Assets are read from the ad on each call; a missing template field yields null rather than
     * failing.
     */
    fun getAdAppIcon(): Drawable? = nativeCustomTemplateAd.getImage("Logo")?.drawable
    fun getAdHeadline(): String? = nativeCustomTemplateAd.getText("Headline")?.toString()
    fun getAdAdvertiser(): String? = nativeCustomTemplateAd.getText("AdvertiserName")?.toString()
    fun getAdImage(): Drawable? = nativeCustomTemplateAd.getImage("Image")?.drawable
    fun getAdBody(): String? = nativeCustomTemplateAd.getText("Body")?.toString()
    fun getAdCallToAction(): String? = nativeCustomTemplateAd.getText("CallToAction")?.toString()
    /**
     * Color assets are returned as raw template text, and no parsing happens here.
     */
    fun getAdCTATextColor(): String? = nativeCustomTemplateAd.getText("CTATextColor")?.toString()
    fun getAdCTABackgroundColor(): String? =
        nativeCustomTemplateAd.getText("CTABackgroundColor")?.toString()
    fun getAdCTABorderColor(): String? = nativeCustomTemplateAd.getText("CTABorderColor")?.toString()

    /**
     * Guard shared by attachTracking and onImpressionCount. Once it is true, neither method acts
     * again for this ad.
     */
    var calledOnce = false

    override fun destroy() {
        nativeCustomTemplateAd.destroy()
    }

    override fun getProviderName(): String {
        return "googleads"
    }

    /** Register the impression once through the provider, then detach the listener. */
    override fun onImpressionCount(baxterAdView: BaxterAdView) {
        if (!calledOnce) {
            trackImpression()
            baxterAdView.onImpressionListener = null
            // Because of the guard above, this always turns false into true.
            calledOnce = !calledOnce
        }
    }

    //region Tracking

    /** Register an impression. */
    private fun trackImpression() {
        Logger.v("Impression Counted")
        nativeCustomTemplateAd.recordImpression()
    }

    fun attachTracking(baxterAdView: BaxterAdView) {
        if (!calledOnce) {
            baxterAdView.onImpressionListener = this
        }
    }

    fun setClickListener(adView: BaxterAdView) {
        adView.setOnClickListener {
            // A tap anywhere on the view is reported to the ad as a click.
            nativeCustomTemplateAd.performClick("")
        }
    }

}
