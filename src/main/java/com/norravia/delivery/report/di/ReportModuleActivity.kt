/*
 * Binds ContentResolverFileRepository as FileRepository in Hilt's activity-retained component, so
 * only that component and its children, such as ViewModel components, can inject it.
 */
package com.norravia.delivery.report.di

import com.norravia.delivery.report.data.ContentResolverFileRepository
import com.norravia.delivery.report.domain.FileRepository

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityRetainedComponent

@Module
@InstallIn(ActivityRetainedComponent::class)
internal interface ReportModuleActivity {

    @Binds
    fun bindFileRepository(impl: ContentResolverFileRepository): FileRepository
}
