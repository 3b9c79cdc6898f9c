/*
 * Binds the menu repository interface to its app implementation and provides two qualified
 * singleton ServiceCache instances, one wrapping the counters API call and one wrapping the order
 * counters provider. Both share the same clock and feature-flag check, and the flag is read on
 * every getData call, so switching it off sends each request straight to the service.
 */
package com.norravia.myolx.impl.data.di

import android.os.SystemClock
import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.common.models.myolx.CountersResponse
import com.norravia.common.models.myolx.OrderCounters
import com.norravia.myolx.impl.data.OrderCountersProvider
import com.norravia.myolx.impl.data.cache.ServiceCache
import com.norravia.myolx.impl.data.repository.AppMyOlxMenuRepository
import com.norravia.myolx.impl.data.source.MyOlxApiService
import com.norravia.myolx.impl.domain.repository.MyOlxMenuRepository
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
internal interface MyOlxDataModule {

    @Binds
    fun bindMyOlxMenuRepository(
        implementation: AppMyOlxMenuRepository,
    ): MyOlxMenuRepository

    companion object {
        /**
         * elapsedRealtime counts milliseconds since boot and is not changed by wall-clock
         * adjustments, so cache expiry comparisons never run backwards.
         */
        private val getTimeProvider: () -> Long = {
            SystemClock.elapsedRealtime()
        }
        private fun isEnabled(experimentHelper: ExperimentHelper) =
            experimentHelper.isFeatureFlagEnabled("UACC-549")

        /**
         * Singleton scope makes every injection point share one cache and its mutex, so concurrent
         * callers reuse one in-flight request.
         */
        @CountersCache
        @Singleton
        @Provides
        fun provideCountersCache(
            myOlxApi: MyOlxApiService,
            experimentHelper: ExperimentHelper,
        ): ServiceCache<CountersResponse> {
            // No TTL is passed, so the one-second default applies.
            return ServiceCache(
                service = { myOlxApi.getMyCounters() },
                timeProvider = getTimeProvider,
                isEnabled = { isEnabled(experimentHelper) },
            )
        }
        @OrderCountersCache
        @Singleton
        @Provides
        fun provideOrderCountersCache(
            orderCountersProvider: OrderCountersProvider,
            experimentHelper: ExperimentHelper,
        ): ServiceCache<OrderCounters> {
            return ServiceCache(
                service = { orderCountersProvider.get() },
                timeProvider = getTimeProvider,
                isEnabled = { isEnabled(experimentHelper) },
            )
        }
    }
}
