/*
 * Exposes the companion module's provideJobsHomepageUiConfig() as a Dagger Factory. get() and the
 * static provider both call the module and pass the result through
 * Preconditions.checkNotNullFromProvides, which throws instead of letting a null through. create()
 * returns one shared factory held by InstanceHolder.
 */
package com.syletia.jobs.homepage.impl.wiring;

import com.syletia.jobs.homepage.impl.homepage.ui.helpers.config.JobsHomepageUiConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Singleton scope metadata tells the component to keep one config. This factory does not
 * cache, so each get() calls the module again.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class HiltJobsHomepageModule_Companion_ProvideJobsHomepageUiConfigFactory implements Factory<JobsHomepageUiConfig> {
  @Override
  public JobsHomepageUiConfig get() {
    return provideJobsHomepageUiConfig();
  }

  public static HiltJobsHomepageModule_Companion_ProvideJobsHomepageUiConfigFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static JobsHomepageUiConfig provideJobsHomepageUiConfig() {
    return Preconditions.checkNotNullFromProvides(HiltJobsHomepageModule.Companion.provideJobsHomepageUiConfig());
  }

  /**
   * The holder class creates the shared factory the first time create() touches it. JVM class
   * initialization runs that only once.
   */
  public static final class InstanceHolder {
    private static final HiltJobsHomepageModule_Companion_ProvideJobsHomepageUiConfigFactory INSTANCE = new HiltJobsHomepageModule_Companion_ProvideJobsHomepageUiConfigFactory();

    private InstanceHolder() {}
  }
}
