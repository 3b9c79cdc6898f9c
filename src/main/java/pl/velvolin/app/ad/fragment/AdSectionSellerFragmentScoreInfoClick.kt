/*
 * Suspending click handler that logs a score info event carrying the score fixed when the handler
 * was built.
 */
package pl.velvolin.app.ad.fragment

import kotlinx.coroutines.CoroutineScope

internal class AdSectionSellerFragmentScoreInfoClick(
    private val fragment: AdSectionSellerFragment,
    private val newScore: Float
) : suspend (CoroutineScope) -> Unit {
    /**
     * The coroutine scope argument is not used; only the stored score goes into the event data.
     */
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        fragment.tracker.event("ratings_ad_page_score_info") {
            data.put("score", newScore)
        }
    }
}
