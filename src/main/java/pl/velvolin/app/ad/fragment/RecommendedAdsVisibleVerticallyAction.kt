/*
 * Calls onVisibleVertically on the tracker passed at construction, so it depends only on that
 * tracker and not on the fragment.
 */
package pl.velvolin.app.ad.fragment

import com.norravia.ad.tracking.RecommendedAndMoreFromSellerAdsTracker

internal class RecommendedAdsVisibleVerticallyAction(
    private val receiver: RecommendedAndMoreFromSellerAdsTracker
) : Function0<Unit> {
    override fun invoke() {
        receiver.onVisibleVertically()
    }
}
