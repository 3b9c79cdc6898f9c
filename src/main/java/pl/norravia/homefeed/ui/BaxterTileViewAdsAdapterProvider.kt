/*
 * Supplies the fragment's current adapter on demand, which may be null when called.
 */
package pl.norravia.homefeed.ui

import com.norravia.listing.recycler.adapters.AdsAdapter

internal class BaxterTileViewAdsAdapterProvider(private val fragment: HomeAdListFragment) :
    Function0<AdsAdapter?> {
    override fun invoke(): AdsAdapter? {
        return fragment.adapter
    }
}
