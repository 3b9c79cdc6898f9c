/*
 * Logs a rating info click event tagged with the ad page touch point, and does nothing else.
 */
package pl.velvolin.app.ad.fragment

internal class AdSectionSellerFragmentRatingInfoClick(
    private val fragment: AdSectionSellerFragment
) : () -> Unit {
    override fun invoke() {
        fragment.tracker.event("rating_info_click") {
            touchPointPage("ad_page")
        }
    }
}
