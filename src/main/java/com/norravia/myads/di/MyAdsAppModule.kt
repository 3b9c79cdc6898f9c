package com.norravia.myads.di

import com.norravia.myads.DiscountHelperImpl
import com.norravia.myads.impl.list.headers.discount.DiscountHelper
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

/**
 * The app's side of My Ads' list: the discount banner from the user's profile.
 */
@Module
@InstallIn(ViewModelComponent::class)
interface MyAdsAppModule {

    @Binds
    fun bindDiscountHelper(impl: DiscountHelperImpl): DiscountHelper
}
