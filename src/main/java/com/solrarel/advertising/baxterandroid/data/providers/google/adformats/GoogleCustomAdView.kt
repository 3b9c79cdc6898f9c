package com.solrarel.advertising.baxterandroid.data.providers.google.adformats

import android.graphics.drawable.Drawable
import com.google.android.gms.ads.formats.NativeCustomTemplateAd
import com.solrarel.advertising.baxterandroid.common.Logger
import com.solrarel.advertising.baxterandroid.data.providers.contract.IAdFormat
import com.solrarel.advertising.baxterandroid.ui.BaxterAdView

abstract class GoogleCustomAdView(private val nativeCustomTemplateAd: NativeCustomTemplateAd) :
    IAdFormat, BaxterAdView.OnImpressionListener {

    /**
     * Assets are read once at construction; a missing template field yields null rather than
     * failing.
     */
    val adAppIcon: Drawable? = nativeCustomTemplateAd.getImage("Logo")?.drawable
    val adHeadline: String? = nativeCustomTemplateAd.getText("Headline")?.toString()
    val adAdvertiser: String? = nativeCustomTemplateAd.getText("AdvertiserName")?.toString()
    val adImage: Drawable? = nativeCustomTemplateAd.getImage("Image")?.drawable
    val adBody: String? = nativeCustomTemplateAd.getText("Body")?.toString()
    val adCallToAction: String? = nativeCustomTemplateAd.getText("CallToAction")?.toString()
    val adCTATextColor: String? = nativeCustomTemplateAd.getText("CTATextColor")?.toString()
    val adCTABackgroundColor: String? =
        nativeCustomTemplateAd.getText("CTABackgroundColor")?.toString()
    val adCTABorderColor: String? = nativeCustomTemplateAd.getText("CTABorderColor")?.toString()

    /**
     * Stays true after the first impression so later views and reattachments never record it
     * again.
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
        // Guards against repeated visibility callbacks; the listener is removed right after so the
        // provider records one impression per ad.
        if (!calledOnce) {
            trackImpression()
            baxterAdView.setOnImpressionListener(null)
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
        // Once an impression is recorded, no listener is attached, so a reused ad is not counted
        // twice.
        if (!calledOnce) {
            baxterAdView.setOnImpressionListener(this)
        }
    }

    fun setClickListener(baxterAdView: BaxterAdView) {
        baxterAdView.setOnClickListener {
            // The empty asset name reports a click on the ad as a whole rather than on a named
            // asset.
            nativeCustomTemplateAd.performClick("")
        }
    }

}
