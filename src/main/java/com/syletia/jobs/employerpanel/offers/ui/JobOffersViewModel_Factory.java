/*
 * Builds JobOffersViewModel from a JobOffersPresenter.Factory and a GetJobOffersUseCase. Both come
 * from providers that are read only inside get(), on each call, and are passed in that order to
 * the constructor. newInstance() lets callers that already hold both values skip the providers.
 */
package com.syletia.jobs.employerpanel.offers.ui;

import com.syletia.jobs.employerpanel.offers.domain.usecase.GetJobOffersUseCase;
import com.syletia.jobs.employerpanel.shared.offers.ui.JobOffersPresenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class JobOffersViewModel_Factory implements Factory<JobOffersViewModel> {
  private final Provider<JobOffersPresenter.Factory> factoryProvider;

  private final Provider<GetJobOffersUseCase> getJobOffersUseCaseProvider;

  public JobOffersViewModel_Factory(Provider<JobOffersPresenter.Factory> factoryProvider,
      Provider<GetJobOffersUseCase> getJobOffersUseCaseProvider) {
    this.factoryProvider = factoryProvider;
    this.getJobOffersUseCaseProvider = getJobOffersUseCaseProvider;
  }

  @Override
  public JobOffersViewModel get() {
    // Each call asks both providers afresh, so whether two ViewModels share a use case or a
    // presenter factory depends on those bindings' scopes.
    return newInstance(factoryProvider.get(), getJobOffersUseCaseProvider.get());
  }

  public static JobOffersViewModel_Factory create(
      Provider<JobOffersPresenter.Factory> factoryProvider,
      Provider<GetJobOffersUseCase> getJobOffersUseCaseProvider) {
    return new JobOffersViewModel_Factory(factoryProvider, getJobOffersUseCaseProvider);
  }

  public static JobOffersViewModel newInstance(JobOffersPresenter.Factory factory,
      GetJobOffersUseCase getJobOffersUseCase) {
    return new JobOffersViewModel(factory, getJobOffersUseCase);
  }
}
