/*
 * Shows an ad's statistics screen by hosting a Compose tree inside a view-binding layout and
 * carrying out navigation requests found in the view model's state. onCreate sets the inflated
 * layout and renders AdStatistics from the view model's state flow, sending UI events back to
 * onUiEvent. A second collector watches the same state and runs any one-shot navigation event,
 * then reports EventHandled so it is consumed. startActivity opens the screen with the ad id
 * stored under EXTRA_ID.
 */
package com.norravia.myads.impl.statistics.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norravia.common.core.android.collectLatestLifecycleFlow
import com.norravia.design.core.compose.withOlxTheme
import com.norravia.design.utils.rememberViewInteropNestedScrollConnection
import com.norravia.myads.impl.databinding.ActivityStatisticsBinding
import com.norravia.myads.impl.statistics.StatisticUiEvent
import com.norravia.myads.impl.statistics.StatisticsNavigation
import com.norravia.myads.impl.statistics.StatisticsState
import com.norravia.myads.impl.statistics.StatisticsViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode

@AndroidEntryPoint
class StatisticsActivity : Hilt_StatisticsActivity() {

    @Inject
    lateinit var navigation: StatisticsNavigation

    /**
     * Unsynchronized lazy, read here only from onCreate on the main thread.
     */
    private val binding: ActivityStatisticsBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityStatisticsBinding.inflate(layoutInflater)
    }
    private val statsViewModel: StatisticsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.content.withOlxTheme {
            AdStatistics(
                statisticsState = statsViewModel.state.collectAsStateWithLifecycle(),
                onEvent = statsViewModel::onUiEvent,
                modifier = Modifier
                    .fillMaxSize()
                    .nestedScroll(rememberViewInteropNestedScrollConnection())
            )
        }

        // Handle one-shot navigation events, then mark them as consumed
        collectLatestLifecycleFlow(statsViewModel.state) {
            // Other states, and Success without an event, trigger no navigation.
            if (it is StatisticsState.Success && it.event != null) {
                when (it.event) {
                    is StatisticsState.Success.Event.NavigateToVases -> navigation.promoteAd(
                        it.event.adId,
                        it.event.categoryId
                    )

                    is StatisticsState.Success.Event.NavigateToChats -> navigation.chatReplies(it.event.adId)
                }
                // Without this, the event stays in the state, so a later collection of that state
                // would navigate again.
                statsViewModel.onUiEvent(StatisticUiEvent.EventHandled)
            }
        }
    }

    companion object {
        const val EXTRA_ID = "extra_ad_id"

        /**
         * Builds an explicit intent carrying adId and starts it from the given context.
         */
        fun startActivity(context: Context, adId: Int) {
            Intent(context, StatisticsActivity::class.java).apply {
                putExtra(EXTRA_ID, adId)
            }.also(context::startActivity)
        }
    }
}
