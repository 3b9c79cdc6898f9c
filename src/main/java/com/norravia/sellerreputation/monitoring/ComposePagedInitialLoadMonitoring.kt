/*
 * Times a paged list's load with a monitor taken from the cache. The monitor starts whenever the
 * items report loading. It stops once they reach success, error or empty and the caller's isLoaded
 * flag is also true.
 */
package com.norravia.sellerreputation.monitoring

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.paging.compose.LazyPagingItems
import com.norravia.common.monitoring.PerformanceMonitoring
import com.norravia.common.monitoring.PerformanceMonitoringCache
import com.norravia.common.monitoring.PerformanceMonitoringCategory
import com.norravia.common.paging.compose.isEmpty
import com.norravia.common.paging.compose.isError
import com.norravia.common.paging.compose.isLoading
import com.norravia.common.paging.compose.isSuccess

class ComposePagedInitialLoadMonitoring(
    private val namePrefix: String,
    private val performanceMonitoringCache: PerformanceMonitoringCache
) {

    /**
     * This is looked up again on every access under namePrefix plus "_initial_load" in the
     * InitLoad category, so start and stop meet only through that cache key.
     */
    private val performanceMonitoring: PerformanceMonitoring
        get() = performanceMonitoringCache.getWithCategory(
            "${namePrefix}_initial_load",
            category = PerformanceMonitoringCategory.InitLoad
        )

    private fun LazyPagingItems<*>.isLoaded() = isSuccess || isError || isEmpty

    @Composable
    fun monitor(items: LazyPagingItems<*>, isLoaded: Boolean = true) {
        // The effect reruns when the load state or the flag changes. Loading is checked first, so
        // a stop needs both a settled state and isLoaded true.
        LaunchedEffect(items.loadState, isLoaded) {
            if (items.isLoading) {
                performanceMonitoring.start()
            } else if (items.isLoaded() && isLoaded) {
                performanceMonitoring.stop()
            }
        }
    }
}
