/*
 * Reports the horizontally visible recommended ads to the tracker, pairing each id with its
 * campaign source from the constructor map.
 */
package pl.velvolin.app.ad.fragment

internal class RecommendedAdsVisibleIdsChangedHandler(
    private val fragment: AdFragment,
    private val adIdsAndCampaignSources: Map<String, String>
) : Function1<List<String>, Unit> {
    override fun invoke(visibleAdIds: List<String>) {
        // Ids absent from the map stay in the list with a null source instead of being dropped.
        fragment.trackerHelper.recommendedAds.onHorizontallyVisibleAdIdsChanged(
            visibleAdIds.map { adId -> adId to adIdsAndCampaignSources[adId] }
        )
    }
}
