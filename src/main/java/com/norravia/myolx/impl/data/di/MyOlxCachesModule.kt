package com.norravia.myolx.impl.data.di

import android.os.SystemClock
import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.common.models.myolx.CountersResponse
import com.norravia.common.models.myolx.OrderCounters
import com.norravia.myolx.impl.data.OrderCountersProvider
import com.norravia.myolx.impl.data.cache.ServiceCache
import com.norravia.myolx.impl.data.source.MyOlxApiService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Stand-in, in the build only, for the two caches of MyOlxDataModule (this package), which stays out
 * while the My OLX menu that it also binds (AppMyOlxMenuRepository, its item creators and models) does
 * not compile. It provides the caches as that module does. Delete it when MyOlxDataModule comes in:
 * the caches would then be bound twice.
 */
@Module
@InstallIn(SingletonComponent::class)
internal object MyOlxCachesModule {

    private val getTimeProvider: () -> Long = {
        SystemClock.elapsedRealtime()
    }

    private fun isEnabled(experimentHelper: ExperimentHelper) =
        experimentHelper.isFeatureFlagEnabled("UACC-549")

    @CountersCache
    @Singleton
    @Provides
    fun provideCountersCache(
        myOlxApi: MyOlxApiService,
        experimentHelper: ExperimentHelper,
    ): ServiceCache<CountersResponse> = ServiceCache(
        service = { myOlxApi.getMyCounters() },
        timeProvider = getTimeProvider,
        isEnabled = { isEnabled(experimentHelper) },
    )

    @OrderCountersCache
    @Singleton
    @Provides
    fun provideOrderCountersCache(
        orderCountersProvider: OrderCountersProvider,
        experimentHelper: ExperimentHelper,
    ): ServiceCache<OrderCounters> = ServiceCache(
        service = { orderCountersProvider.get() },
        timeProvider = getTimeProvider,
        isEnabled = { isEnabled(experimentHelper) },
    )
}
