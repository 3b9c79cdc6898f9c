/*
 * Callback that forwards to the recommended and more-from-seller ads tracker's onVisibleVertically
 * each time it is invoked.
 */
package pl.velvolin.app.ad.fragment

import com.norravia.ad.tracking.RecommendedAndMoreFromSellerAdsTracker

private class AdFragmentRecommendedVerticalVisibleAction(private val tracker: RecommendedAndMoreFromSellerAdsTracker): () -> Unit {
    override fun invoke() = tracker.onVisibleVertically()
}
