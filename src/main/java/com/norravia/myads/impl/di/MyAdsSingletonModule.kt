package com.norravia.myads.impl.di

import com.norravia.myads.AdRepository
import com.norravia.myads.MyAdsWidgetsProvider
import com.norravia.myads.impl.MyAdsWidgetsProviderImpl
import com.norravia.myads.impl.ad.AdRepositoryImpl
import com.norravia.myads.impl.statistics.datasource.AdStatisticsRepository
import com.norravia.myads.impl.statistics.datasource.AdStatisticsRepositoryImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * My Ads' bindings that other features reach from the application's graph.
 */
@Module
@InstallIn(SingletonComponent::class)
internal interface MyAdsSingletonModule {

    @Binds
    fun bindAdRepository(impl: AdRepositoryImpl): AdRepository

    @Binds
    fun bindAdStatisticsRepository(impl: AdStatisticsRepositoryImpl): AdStatisticsRepository

    @Binds
    fun bindMyAdsWidgetsProvider(impl: MyAdsWidgetsProviderImpl): MyAdsWidgetsProvider
}
