/*
 * Hilt module that, in the activity component, provides StatisticsNavigation as a
 * StatisticsNavigationImpl built on the current activity.
 */
package pl.velvolin.fragments.myads.statistics

import android.app.Activity
import com.norravia.myads.statistics.StatisticsNavigation
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

@Module
@InstallIn(ActivityComponent::class)
class StatisticsModule {

    @Provides
    fun provideStatisticsNavigation(
        activity: Activity
    ): StatisticsNavigation =
        StatisticsNavigationImpl(activity)
}
