/*
 * Measures screen time through LifecycleEvent. A cache-supplied monitor starts on ON_RESUME and
 * stops on ON_PAUSE, and all other lifecycle events are ignored.
 */
package com.norravia.sellerreputation.monitoring

import androidx.compose.runtime.Composable
import androidx.lifecycle.Lifecycle
import com.norravia.common.monitoring.PerformanceMonitoring
import com.norravia.common.monitoring.PerformanceMonitoringCache
import com.norravia.common.monitoring.PerformanceMonitoringCategory
import com.norravia.design.utils.LifecycleEvent

class ComposeScreenOnTimeMonitoring(
    private val namePrefix: String,
    private val performanceMonitoringCache: PerformanceMonitoringCache
) {

    /**
     * This is fetched again on each access under namePrefix plus "_screen_time" in the ScreenTime
     * category, so each start and stop pair is linked only by that key.
     */
    private val performanceMonitoring: PerformanceMonitoring
        get() = performanceMonitoringCache.getWithCategory(
            "${namePrefix}_screen_time",
            category = PerformanceMonitoringCategory.ScreenTime
        )

    @Composable
    fun monitor() {
        LifecycleEvent { event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> {
                    performanceMonitoring.start()
                }

                Lifecycle.Event.ON_PAUSE -> performanceMonitoring.stop()

                else -> {}
            }
        }
    }
}
