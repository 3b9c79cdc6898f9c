package com.norravia.delivery.returns

import com.norravia.delivery.returns.ui.overview.ReturnsOverviewFragment
import javax.inject.Inject

internal class ReturnsProviderImpl @Inject constructor() : ReturnsProvider {
    /**
     * Builds a fresh fragment on every call; no instance is shared.
     */
    override fun getReturnsOverViewListFragment(): ReturnsOverviewFragment = ReturnsOverviewFragment()
}
