package com.norravia.ad.ui.di

import com.norravia.delivery.checkout.FormattedAdCostsUseCase
import dagger.BindsOptionalOf
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * The ad page's delivery prices load only where the delivery checkout binds its costs use case.
 */
@Module
@InstallIn(SingletonComponent::class)
internal interface AdUiModule {

    @BindsOptionalOf
    fun bindFormattedAdCostsUseCase(): FormattedAdCostsUseCase
}
