/*
 * Seller profile click handler that logs the event with the fragment's current ad, then opens the
 * ratings screen for that same ad.
 */
package pl.velvolin.app.ad.fragment

import com.norravia.common.tracker.ad

internal class AdSectionSellerFragmentSellerProfileClick(
    private val fragment: AdSectionSellerFragment
) : () -> Unit {
    override fun invoke() {
        fragment.tracker.event("seller_profile_click") {
            ad(fragment.ad)
        }
        fragment.startRatingsActivity(fragment.ad)
    }
}
