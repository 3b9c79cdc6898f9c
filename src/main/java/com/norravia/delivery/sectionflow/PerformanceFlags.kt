/*
 * Bundles three performance-monitoring settings, each a string paired with a
 * PerformanceMonitoringCategory, for initial load, back-end calls and screen time.
 */
package com.norravia.delivery.sectionflow

import com.norravia.common.monitoring.PerformanceMonitoringCategory

data class PerformanceFlags(
    val initialLoad: Pair<String, PerformanceMonitoringCategory>,
    val backEndCalls: Pair<String, PerformanceMonitoringCategory>,
    val screenTime: Pair<String, PerformanceMonitoringCategory>,
) {
    companion object {
        /**
         * Ready-made instance in which every pair uses the None category.
         */
        val fake: PerformanceFlags = PerformanceFlags(
            initialLoad = Pair("", PerformanceMonitoringCategory.None),
            backEndCalls = Pair("", PerformanceMonitoringCategory.None),
            screenTime = Pair("", PerformanceMonitoringCategory.None),
        )
    }
}
