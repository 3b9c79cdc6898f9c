/*
 * Hilt module that, in the activity component, builds a StatisticsNavigation from the hosting
 * Activity and a ChatViewProvider.
 */
package com.norravia.myads.statistics

import android.app.Activity
import com.norravia.myads.impl.statistics.StatisticsNavigation
import com.syletia.chat.ChatViewProvider
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

@Module
@InstallIn(ActivityComponent::class)
class StatisticsModule {


    @Provides
    fun provideStatisticsNavigation(activity: Activity, chatViewProvider: ChatViewProvider): StatisticsNavigation {
        // Without a scope annotation, each injection point receives a new instance.
        return StatisticsNavigationImpl(activity, chatViewProvider)
    }
}
