/*
 * Renders a configured native template ad into a BaxterAdView. inflateAd clears the host, builds a
 * BaxterNativeTemplateView that fills the width and wraps its content height, and fills it from
 * the stored settings, params, page and container. It then passes the view through getDsaContainer
 * with the optional label and adds the result to the host. The format holds no resources of its
 * own, so destroy does nothing.
 */
package com.solrarel.advertising.baxterandroid.data.providers.baxternativetemplate

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.solrarel.advertising.baxterandroid.data.config.AdLabel
import com.solrarel.advertising.baxterandroid.data.config.ClientProviderSettings
import com.solrarel.advertising.baxterandroid.data.providers.contract.IAdFormat
import com.solrarel.advertising.baxterandroid.ui.BaxterAdView

class BaxterNativeTemplateAdFormat(
    private val baxterNativeTemplate: ClientProviderSettings.Core,
    private val params: Map<String, String>,
    private val page: String,
    private val container: String
) : IAdFormat {
    override fun getProviderName(): String = BaxterNativeTemplateProvider.PROVIDER_NAME

    override fun destroy() {}

    override fun inflateAd(context: Context, baxterView: BaxterAdView, adLabel: AdLabel?) {
        // Clearing first keeps a single ad in the host when inflateAd runs again on the same view.
        baxterView.removeAllViews()

        val newView: View = BaxterNativeTemplateView(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )

            applyToView(baxterNativeTemplate, params, page, container)
        }.let { getDsaContainer(it, adLabel, context) }

        // Android's addView throws if the child already has a parent, so the returned view is
        // detached from any earlier parent first.
        val newViewOldParent = newView.parent as? ViewGroup
        newViewOldParent?.removeView(newView)
        baxterView.addView(newView)
    }
}
