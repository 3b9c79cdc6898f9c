/*
 * Implements JobsHomepageRouting.Factory by forwarding the activity given to create to
 * delegateFactory.get, which supplies the remaining dependencies. Both static methods wrap a new
 * implementation in an InstanceFactory, whose provider returns that same object on every get().
 */
package com.syletia.jobs.homepage.impl.homepage.ui.helpers.routing;

import androidx.activity.ComponentActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

// Assisted factory implementation that delegates to the generated factory.
@DaggerGenerated
public final class JobsHomepageRouting_Factory_Impl implements JobsHomepageRouting.Factory {
  private final JobsHomepageRouting_Factory delegateFactory;

  public JobsHomepageRouting_Factory_Impl(JobsHomepageRouting_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public JobsHomepageRouting create(ComponentActivity activity) {
    return delegateFactory.get(activity);
  }

  public static javax.inject.Provider<JobsHomepageRouting.Factory> create(JobsHomepageRouting_Factory delegateFactory) {
    return InstanceFactory.create(new JobsHomepageRouting_Factory_Impl(delegateFactory));
  }

  /**
   * This method differs from the static create overload only in returning a
   * dagger.internal.Provider instead of a javax.inject.Provider.
   */
  public static Provider<JobsHomepageRouting.Factory> createFactoryProvider(
      JobsHomepageRouting_Factory delegateFactory) {
    return InstanceFactory.create(new JobsHomepageRouting_Factory_Impl(delegateFactory));
  }
}
