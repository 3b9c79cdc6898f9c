package com.syletia.jobs.employerpanel.applications.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = JobApplicationsActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface JobApplicationsActivity_GeneratedInjector {
  void injectJobApplicationsActivity(JobApplicationsActivity jobApplicationsActivity);
}
