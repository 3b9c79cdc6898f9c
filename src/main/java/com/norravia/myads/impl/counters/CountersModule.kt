/*
 * Hilt module in the singleton component that makes AdsCountersRepositoryImpl the instance
 * injected wherever AdsCountersRepository is requested.
 */
package com.norravia.myads.impl.counters

import com.norravia.myads.counters.AdsCountersRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface CountersModule {

    @Binds
    fun bindCountersRepository(repository: AdsCountersRepositoryImpl): AdsCountersRepository
}
