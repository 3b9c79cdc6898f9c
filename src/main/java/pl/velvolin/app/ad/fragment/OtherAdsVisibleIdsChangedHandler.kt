/*
 * Reports the horizontally visible other ads to the tracker, pairing each id with its campaign
 * source from the constructor map.
 */
package pl.velvolin.app.ad.fragment

internal class OtherAdsVisibleIdsChangedHandler(
    private val fragment: AdFragment,
    private val adIdsAndCampaignSources: Map<String, String>
) : Function1<List<String>, Unit> {
    override fun invoke(visibleAdIds: List<String>) {
        // Ids missing from the map are kept with a null source, e.g. ["a","x"] with {a=s} gives
        // [(a,s),(x,null)].
        fragment.trackerHelper.otherAds.onHorizontallyVisibleAdIdsChanged(
            visibleAdIds.map { adId -> adId to adIdsAndCampaignSources[adId] }
        )
    }
}
