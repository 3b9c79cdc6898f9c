package com.norravia.myads.impl.di

import com.norravia.myads.impl.list.datasource.MyAdsRepository
import com.norravia.myads.impl.list.datasource.MyAdsRepositoryImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

/**
 * My Ads' bindings for its view models: the seller's ads on the B2C API.
 */
@Module
@InstallIn(ViewModelComponent::class)
internal interface MyAdsModule {

    @Binds
    fun bindMyAdsRepository(impl: MyAdsRepositoryImpl): MyAdsRepository
}
