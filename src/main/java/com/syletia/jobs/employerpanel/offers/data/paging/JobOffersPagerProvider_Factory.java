/*
 * Creates JobOffersPagerProvider objects from a JobOffersRepository. The repository is taken from
 * its provider only inside get(), so each call builds a new pager provider around whatever
 * repository the binding supplies then. create() and the constructor wire the provider, and
 * newInstance() serves callers that already hold a repository.
 */
package com.syletia.jobs.employerpanel.offers.data.paging;

import com.syletia.jobs.employerpanel.shared.offers.data.repository.JobOffersRepository;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class JobOffersPagerProvider_Factory implements Factory<JobOffersPagerProvider> {
  private final Provider<JobOffersRepository> jobOffersRepositoryProvider;

  public JobOffersPagerProvider_Factory(
      Provider<JobOffersRepository> jobOffersRepositoryProvider) {
    this.jobOffersRepositoryProvider = jobOffersRepositoryProvider;
  }

  @Override
  public JobOffersPagerProvider get() {
    // The repository provider is asked on every call, so whether pager providers share one
    // repository depends on that binding's scope.
    return newInstance(jobOffersRepositoryProvider.get());
  }

  public static JobOffersPagerProvider_Factory create(
      Provider<JobOffersRepository> jobOffersRepositoryProvider) {
    return new JobOffersPagerProvider_Factory(jobOffersRepositoryProvider);
  }

  public static JobOffersPagerProvider newInstance(JobOffersRepository jobOffersRepository) {
    return new JobOffersPagerProvider(jobOffersRepository);
  }
}
