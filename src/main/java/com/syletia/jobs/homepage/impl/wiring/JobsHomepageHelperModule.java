package com.syletia.jobs.homepage.impl.wiring;

import com.syletia.jobs.homepage.JobsHomepageHelper;
import com.syletia.jobs.homepage.impl.JobsHomepageHelperImpl;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/**
 * Stand-in, in the build only, for the JobsHomepageHelper binding of HiltJobsHomepageModule, which
 * is absent with the jobs homepage it wires (JobsHomepageUiConfig and the screen's data layer).
 * Delete it when that module comes in: the helper would then be bound twice.
 */
@Module
@InstallIn(SingletonComponent.class)
public abstract class JobsHomepageHelperModule {

  @Binds
  abstract JobsHomepageHelper bindJobsHomepageHelper(JobsHomepageHelperImpl impl);
}
