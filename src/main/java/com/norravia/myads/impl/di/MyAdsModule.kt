package com.norravia.myads.impl.di

import com.norravia.myads.impl.list.datasource.MyAdsRepository
import com.norravia.myads.impl.list.datasource.MyAdsRepositoryImpl
import com.norravia.myads.impl.vases.VasesRepository
import com.norravia.myads.impl.vases.VasesRepositoryImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

/**
 * My Ads' bindings for its view models: the seller's ads and the paid features offered for an ad on the B2C API.
 */
@Module
@InstallIn(ViewModelComponent::class)
internal interface MyAdsModule {

    @Binds
    fun bindMyAdsRepository(impl: MyAdsRepositoryImpl): MyAdsRepository

    @Binds
    fun bindVasesRepository(impl: VasesRepositoryImpl): VasesRepository
}
