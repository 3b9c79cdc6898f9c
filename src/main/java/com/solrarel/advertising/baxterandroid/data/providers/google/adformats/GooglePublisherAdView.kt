/*
 * Adapts an already loaded Ad Manager banner view to IAdFormat. inflateAd moves the banner into
 * the given BaxterAdView, wrapped in a container from getDsaContainer together with the optional
 * label, and destroy releases the banner.
 */
package com.solrarel.advertising.baxterandroid.data.providers.google.adformats

import android.content.Context
import android.view.ViewGroup
import com.google.android.gms.ads.doubleclick.PublisherAdView as AdManagerAdView
import com.solrarel.advertising.baxterandroid.common.Logger
import com.solrarel.advertising.baxterandroid.data.config.AdLabel
import com.solrarel.advertising.baxterandroid.data.providers.contract.IAdFormat
import com.solrarel.advertising.baxterandroid.ui.BaxterAdView

class GooglePublisherAdView(private var publisherAdView: AdManagerAdView) : IAdFormat {

    override fun getProviderName(): String {
        return "googleads"
    }

    override fun destroy() {
        publisherAdView.destroy()
    }

    override fun inflateAd(context: Context, baxterView: BaxterAdView, adLabel: AdLabel?) {
        Logger.w("PublisherAdView: ${publisherAdView}")
        publisherAdView.hideWebViewScrollbars()

        // Detach the views from any previous parent before adding them
        baxterView.removeAllViews()
        (publisherAdView.parent as? ViewGroup)?.removeView(publisherAdView)

        val view = getDsaContainer(publisherAdView, adLabel, context)
        (view.parent as? ViewGroup)?.removeView(view)

        baxterView.addView(view)
    }
}
