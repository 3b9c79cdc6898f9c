/*
 * Replies-statistics screen for one ad: newInstance stores the ad in the arguments, the base class
 * gets an AdAnswersStatisticsViewModel through the overridden property, and each resume logs an
 * analytics pageview tagged with the ad.
 */
package pl.velvolin.app.statistics.fragment

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import base.app.feature.statistics.fragment.BaseAnswersStatisticsFragment
import com.norravia.common.data.openapi.Ad
import common.analytics.core.event.withAd
import common.analytics.core.tracking.Tracker
import pl.velvolin.app.statistics.viewmodel.AdAnswersStatisticsViewModel

class StatisticsAnswersFragment() : BaseAnswersStatisticsFragment() {

    /**
     * Must be set before onResume, or reading it throws UninitializedPropertyAccessException.
     */
    lateinit var tracker: Tracker

    override val viewModel: AdAnswersStatisticsViewModel by viewModels()

    override fun onResume() {
        super.onResume()
        tracker.pageview("ad_statistics_replies") {
            withAd(ad)
        }
    }

    companion object {
        fun newInstance(ad: Ad): StatisticsAnswersFragment {
            return StatisticsAnswersFragment().apply {
                arguments = bundleOf("ad" to ad)
            }
        }
    }
}
