/*
 * Tracks a click on a recommended ad and then opens that ad in its own activity.
 */
package pl.velvolin.app.ad.fragment

import com.norravia.actions.Actions
import com.norravia.common.data.openapi.Ad

internal class RecommendedAdClickHandler(private val fragment: AdFragment) :
    Function1<Ad, Unit> {
    override fun invoke(recommendedAd: Ad) {
        // Tracking runs first, so the click is recorded even when no context is available to open
        // the ad.
        fragment.trackerHelper.trackRecommendedAdClick(recommendedAd)
        // While the fragment has no context, no activity is started.
        fragment.context?.let { context ->
            context.startActivity(
                Actions.singleAdActivity(
                    context,
                    recommendedAd.id,
                    false,
                    recommendedAd.campaignSource,
                    false,
                    false
                )
            )
        }
    }
}
