/*
 * A Hilt entry point installed in the activity component. It declares the member-injection method
 * that Hilt calls to fill JobsHomepageActivity's @Inject fields.
 */
package com.syletia.jobs.homepage.impl.homepage.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = JobsHomepageActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface JobsHomepageActivity_GeneratedInjector {
  void injectJobsHomepageActivity(JobsHomepageActivity activity);
}
