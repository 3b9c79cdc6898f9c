/*
 * Builds BaxterAdManagerFactory objects for dependency injection by pulling a Context, a
 * JobsAdDetailsHelper and an AdTargeting from three providers and passing them to its constructor.
 * create wraps the providers once, get resolves them on every call, and newInstance is the direct
 * construction step that get delegates to.
 */
package com.syletia.jobs.ad.impl.advertisement;

import android.content.Context;

import com.norravia.listing.AdTargeting;
import com.syletia.jobs.candidateprofile.JobsAdDetailsHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The empty ScopeMetadata records no scope, so each get call yields a new BaxterAdManagerFactory
 * rather than a cached one. QualifierMetadata names the qualifier type that marks an injected
 * parameter.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class BaxterAdManagerFactory_Factory implements Factory<BaxterAdManagerFactory> {
  private final Provider<Context> contextProvider;

  private final Provider<JobsAdDetailsHelper> jobsAdDetailsHelperProvider;

  private final Provider<AdTargeting> adTargetingProvider;

  public BaxterAdManagerFactory_Factory(Provider<Context> contextProvider,
      Provider<JobsAdDetailsHelper> jobsAdDetailsHelperProvider,
      Provider<AdTargeting> adTargetingProvider) {
    this.contextProvider = contextProvider;
    this.jobsAdDetailsHelperProvider = jobsAdDetailsHelperProvider;
    this.adTargetingProvider = adTargetingProvider;
  }

  @Override
  public BaxterAdManagerFactory get() {
    // Providers are queried in constructor-parameter order, and whatever each one returns is
    // handed to the constructor as is.
    return newInstance(contextProvider.get(), jobsAdDetailsHelperProvider.get(), adTargetingProvider.get());
  }

  public static BaxterAdManagerFactory_Factory create(Provider<Context> contextProvider,
      Provider<JobsAdDetailsHelper> jobsAdDetailsHelperProvider,
      Provider<AdTargeting> adTargetingProvider) {
    return new BaxterAdManagerFactory_Factory(contextProvider, jobsAdDetailsHelperProvider, adTargetingProvider);
  }

  public static BaxterAdManagerFactory newInstance(Context context,
      JobsAdDetailsHelper jobsAdDetailsHelper, AdTargeting adTargeting) {
    return new BaxterAdManagerFactory(context, jobsAdDetailsHelper, adTargeting);
  }
}
