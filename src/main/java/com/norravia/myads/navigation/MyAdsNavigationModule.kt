package com.norravia.myads.navigation

import com.norravia.myads.impl.navigation.MyAdsNavigation
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent

/**
 * The app's navigation for My Ads' screens, one per fragment component (it opens screens and
 * dialogs from that fragment).
 */
@Module
@InstallIn(FragmentComponent::class)
internal interface MyAdsNavigationModule {

    @Binds
    fun bindMyAdsNavigation(impl: MyAdsNavigationImpl): MyAdsNavigation
}
