package com.syletia.olx.jobs.di;

import com.syletia.jobs.candidateprofile.JobsAdDetailsHelper;
import com.syletia.olx.jobs.JobsAdDetailsHelperImpl;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/**
 * Stand-in, in the build only, for the JobsAdDetailsHelper binding of HiltJobsAdModule, which is out
 * while its other binding's classes (JobsRecentSearchesHelper and its impl) are absent. Delete it when
 * that module comes in: the helper would then be bound twice.
 */
@Module
@InstallIn(SingletonComponent.class)
public abstract class JobsAdDetailsHelperModule {

  @Binds
  abstract JobsAdDetailsHelper bindJobsAdDetailsHelper(JobsAdDetailsHelperImpl impl);
}
