/*
 * Supplies a ViewPager2 with one chart fragment per StatisticsType value, each built from the same
 * ad id and paid-feature model.
 */
package com.norravia.myads.statistics

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.norravia.myads.statistics.model.StatisticsPaidFeatureModel

internal class StatisticsAdapter(
    private val adId: String?,
    private val paidFeature: StatisticsPaidFeatureModel?,
    fragmentActivity: FragmentActivity
) : FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int = StatisticsType.values().size

    override fun createFragment(position: Int): Fragment {
        // Positions follow enum order, so reordering StatisticsType reorders the pages.
        return StatisticsChartFragment.newInstance(adId, paidFeature, StatisticsType.values()[position])
    }
}
