package com.norravia.delivery.returns

import dagger.BindsOptionalOf
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
interface ReturnsPublicModule {

    /**
     * Lets ViewModels inject Optional<ReturnsProvider>, empty when no binding is installed.
     */
    @BindsOptionalOf
    fun bindReturnsProvider(): ReturnsProvider
}
