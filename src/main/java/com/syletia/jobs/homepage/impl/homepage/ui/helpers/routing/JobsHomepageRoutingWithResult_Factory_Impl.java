/*
 * Bridges the JobsHomepageRoutingWithResult.Factory interface to its Dagger factory.
 * create(activity, actions) passes both runtime arguments straight to delegateFactory.get. The two
 * static methods wrap a new implementation in an InstanceFactory, so the container can hand it out
 * as a provider.
 */
package com.syletia.jobs.homepage.impl.homepage.ui.helpers.routing;

import androidx.activity.ComponentActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

// Assisted factory implementation that delegates to the generated factory.
@DaggerGenerated
public final class JobsHomepageRoutingWithResult_Factory_Impl implements JobsHomepageRoutingWithResult.Factory {
  private final JobsHomepageRoutingWithResult_Factory delegateFactory;

  public JobsHomepageRoutingWithResult_Factory_Impl(JobsHomepageRoutingWithResult_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public JobsHomepageRoutingWithResult create(ComponentActivity activity,
      JobsHomepageActivityResultActions actionResultActions) {
    return delegateFactory.get(activity, actionResultActions);
  }

  public static javax.inject.Provider<JobsHomepageRoutingWithResult.Factory> create(JobsHomepageRoutingWithResult_Factory delegateFactory) {
    return InstanceFactory.create(new JobsHomepageRoutingWithResult_Factory_Impl(delegateFactory));
  }

  /**
   * This method matches the other static create method except that it returns a
   * dagger.internal.Provider instead of a javax.inject.Provider; each call still builds a new
   * implementation around the delegate.
   */
  public static Provider<JobsHomepageRoutingWithResult.Factory> createFactoryProvider(
      JobsHomepageRoutingWithResult_Factory delegateFactory) {
    return InstanceFactory.create(new JobsHomepageRoutingWithResult_Factory_Impl(delegateFactory));
  }
}
