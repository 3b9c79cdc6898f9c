/*
 * Wraps the fragment's badge injection as a suspending function object that passes the badge list
 * straight through.
 */
package pl.velvolin.app.ad.fragment

import com.norravia.sellerreputation.badges.Badge

internal class AdSectionSellerFragmentInjectBadgesRef(private val fragment: AdSectionSellerFragment) :
    suspend (List<Badge>) -> Unit {
    override suspend fun invoke(badges: List<Badge>) {
        fragment.injectBadgeViews(badges)
    }
}
