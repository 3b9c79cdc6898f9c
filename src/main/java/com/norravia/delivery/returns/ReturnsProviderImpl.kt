/*
 * Supplies the returns screens by building a new overview fragment or safety package sheet on each
 * call, and needs no injected dependencies.
 */
package com.norravia.delivery.returns

import androidx.fragment.app.DialogFragment
import com.norravia.delivery.returns.ui.overview.ReturnsOverviewFragment
import com.norravia.delivery.returns.ui.safetyPackage.SafetyPackageBottomSheet
import javax.inject.Inject

internal class ReturnsProviderImpl @Inject constructor() : ReturnsProvider {
    /**
     * Kotlin allows this override to narrow the return type to ReturnsOverviewFragment.
     */
    override fun getReturnsOverViewListFragment(): ReturnsOverviewFragment = ReturnsOverviewFragment()

    override fun getSafetyPackageBottomSheet(isSeller: Boolean, adId: String?, sellerId: String?): DialogFragment =
        SafetyPackageBottomSheet.newInstance(isSeller, adId, sellerId)
}
