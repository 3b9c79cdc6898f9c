/*
 * Views-statistics counterpart of the replies screen: same argument packing and pageview tracking,
 * but with AdViewsStatisticsViewModel and the ad_statistics_views page name.
 */
package pl.velvolin.app.statistics.fragment

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import base.app.feature.statistics.fragment.BaseViewsStatisticsFragment
import com.norravia.common.data.openapi.Ad
import common.analytics.core.event.withAd
import common.analytics.core.tracking.Tracker
import pl.velvolin.app.statistics.viewmodel.AdViewsStatisticsViewModel

class StatisticsViewsFragment() : BaseViewsStatisticsFragment() {

    /**
     * Lateinit: must be assigned before the first onResume.
     */
    lateinit var tracker: Tracker

    override val viewModel: AdViewsStatisticsViewModel by viewModels()

    /**
     * Runs on every return to the foreground, so leaving and coming back logs another pageview.
     */
    override fun onResume() {
        super.onResume()
        tracker.pageview("ad_statistics_views") {
            withAd(ad)
        }
    }

    companion object {
        /**
         * Uses the "ad" argument key, the same key as the replies fragment.
         */
        fun newInstance(ad: Ad): StatisticsViewsFragment {
            return StatisticsViewsFragment().apply {
                arguments = bundleOf("ad" to ad)
            }
        }
    }

}
