package com.norravia.common

import com.norravia.time.TimeProvider
import com.norravia.time.TimeProviderImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * The time library's wiring: one wall-clock source for the whole app.
 */
@Module
@InstallIn(SingletonComponent::class)
interface HiltLibraryDatetimeModule {

    @Binds
    fun bindTimeProvider(impl: TimeProviderImpl): TimeProvider
}
