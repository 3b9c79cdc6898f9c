/*
 * Supplies a view pager with four fixed tabs: sales, purchases, returns and KYC. The tabs list
 * maps each page position to a TabType. getItem and getPageTitle both look up that type, so each
 * page's fragment and title stay matched, and getTabIndex does the reverse lookup.
 */
package com.norravia.delivery.pl.impl.ui.overview

import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.norravia.delivery.pl.impl.ui.kycdata.KycDataFragment
import com.norravia.delivery.returns.ReturnsProvider
import com.norravia.ui.R

/**
 * Only the visible page is moved to the resumed state; the other pages held by the adapter stop at
 * started.
 */
@StabilityInferred(parameters = 0)
class DeliveryPagerAdapter(
    private val context: Context,
    fm: FragmentManager,
    private val returnsProvider: ReturnsProvider
) : FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    enum class TabType { SALES, PURCHASES, RETURNS, KYC }

    /**
     * The order of this list sets the page positions. Reordering it moves fragments, titles and
     * getTabIndex results together.
     */
    private val tabs = listOf(TabType.SALES, TabType.PURCHASES, TabType.RETURNS, TabType.KYC)

    override fun getCount(): Int {
        return tabs.size
    }

    override fun getItem(position: Int): Fragment {
        return when (getTabType(position)) {
            // Sales and purchases return whatever OverviewListFragment holds instead of building a
            // new fragment here.
            TabType.SALES -> OverviewListFragment.salesFragment
            TabType.PURCHASES -> OverviewListFragment.purchasesFragment
            // A new arguments Bundle replaces any the returns fragment had, with the transaction
            // type fixed to PURCHASES.
            TabType.RETURNS -> returnsProvider
                .getReturnsOverViewListFragment().apply {
                    arguments = Bundle().apply {
                        putString("key_transactions_type", "PURCHASES")
                    }
                }
            TabType.KYC -> KycDataFragment()
        }
    }

    override fun getPageTitle(position: Int): CharSequence {
        return context.getString(
            when (getTabType(position)) {
                TabType.SALES -> R.string.dlv_dop_selling
                TabType.PURCHASES -> R.string.dlv_dop_buying
                TabType.RETURNS -> R.string.sd_reports_and_returns
                TabType.KYC -> R.string.dlv_dop_kyc
            }
        )
    }

    /**
     * Returns -1 for a type not in tabs; with the current order, RETURNS gives 2.
     */
    fun getTabIndex(type: TabType): Int {
        return tabs.indexOf(type)
    }

    private fun getTabType(position: Int): TabType {
        // A position outside 0 until getCount() throws IndexOutOfBoundsException.
        return tabs[position]
    }
}
