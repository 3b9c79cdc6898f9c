/*
 * Binds ReportNavigationImpl as the ReportNavigation implementation inside each activity
 * component, so activity-scoped injection receives it.
 */
package com.norravia.delivery.report.di

import com.norravia.delivery.report.navigation.ReportNavigationImpl
import com.norravia.delivery.report.pub.navigation.ReportNavigation
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

@Module
@InstallIn(ActivityComponent::class)
interface ReportNavigationModule {

    @Binds
    fun bindReportNavigation(impl: ReportNavigationImpl): ReportNavigation
}
