/*
 * Binds the jobs module's ad-details and recent-searches helper interfaces to their implementation
 * classes in the application-level SingletonComponent, so injecting either interface yields its
 * implementation.
 */
package com.syletia.olx.jobs.di

import com.syletia.jobs.candidateprofile.JobsAdDetailsHelper
import com.syletia.jobs.homepage.JobsRecentSearchesHelper
import com.syletia.olx.jobs.JobsAdDetailsHelperImpl
import com.syletia.olx.jobs.JobsRecentSearchesHelperImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@InstallIn(SingletonComponent::class)
@Module
interface HiltJobsAdModule {

    @Binds
    fun bindJobsAdDetailsHelper(
        jobsAdDetailsHelper: JobsAdDetailsHelperImpl
    ): JobsAdDetailsHelper

    @Binds
    fun bindJobsRecentSearchesHelper(
        jobsRecentSearchHelper: JobsRecentSearchesHelperImpl
    ): JobsRecentSearchesHelper
}
