/*
 * Click handler for a recommended ad that first tracks the click, then opens that ad's single-ad
 * screen using the ad's id and campaign source.
 */
package pl.velvolin.app.ad.fragment

import com.norravia.actions.Actions
import com.norravia.common.data.openapi.Ad

private class AdFragmentOtherAdsClickAction(private val fragment: AdFragment): (Ad) -> Unit {
    override fun invoke(recommendedAd: Ad) {
        fragment.trackerHelper.trackRecommendedAdClick(recommendedAd)
        val context = fragment.context

        // The click is tracked even when the fragment has no context; only the navigation is
        // skipped then.
        if(context != null) {
            context.startActivity(Actions.singleAdActivity(context, recommendedAd.id, false, recommendedAd.campaignSource, false, false))
        }
    }
}
