package com.norravia.myads.impl.preferences

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * My Ads' stored choices (dismissed banners, onboarding shown), one store for the app.
 */
@Module
@InstallIn(SingletonComponent::class)
internal interface MyAdsPreferencesModule {

    @Binds
    fun bindMyAdsPreferences(impl: MyAdsPreferencesImpl): MyAdsPreferences
}
