/*
 * Builds JobAdHelperImpl from a GetEmployersDataUseCase and an ExternalRouting, each taken from a
 * Provider when get() runs and passed through newInstance() to the constructor.
 */
package com.syletia.jobs.ad.impl.helpers;

import com.syletia.jobs.ad.impl.jobad.domain.usecase.GetEmployersDataUseCase;
import com.syletia.jobs.ad.impl.utils.routing.ExternalRouting;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Singleton value here only records the scope; get() itself builds a new JobAdHelperImpl on
 * every call, so any single shared instance has to come from whatever wraps this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class JobAdHelperImpl_Factory implements Factory<JobAdHelperImpl> {
  private final Provider<GetEmployersDataUseCase> getEmployersDataUseCaseProvider;

  private final Provider<ExternalRouting> externalRoutingProvider;

  public JobAdHelperImpl_Factory(Provider<GetEmployersDataUseCase> getEmployersDataUseCaseProvider,
      Provider<ExternalRouting> externalRoutingProvider) {
    this.getEmployersDataUseCaseProvider = getEmployersDataUseCaseProvider;
    this.externalRoutingProvider = externalRoutingProvider;
  }

  @Override
  public JobAdHelperImpl get() {
    return newInstance(getEmployersDataUseCaseProvider.get(), externalRoutingProvider.get());
  }

  public static JobAdHelperImpl_Factory create(
      Provider<GetEmployersDataUseCase> getEmployersDataUseCaseProvider,
      Provider<ExternalRouting> externalRoutingProvider) {
    // Each call returns a new factory; the providers are stored, not called.
    return new JobAdHelperImpl_Factory(getEmployersDataUseCaseProvider, externalRoutingProvider);
  }

  public static JobAdHelperImpl newInstance(GetEmployersDataUseCase getEmployersDataUseCase,
      ExternalRouting externalRouting) {
    return new JobAdHelperImpl(getEmployersDataUseCase, externalRouting);
  }
}
