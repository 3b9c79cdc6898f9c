/*
 * Builds EmployerJobOffersRepositoryImpl for Dagger from six dependencies: the REST client,
 * categories provider, observed-ads manager and three mappers. The constructor only stores the six
 * Providers; nothing is resolved until get(), which pulls one value from each Provider and passes
 * them, in constructor order, to newInstance(). Unlike the no-argument factories, create() makes a
 * new factory on each call, since each one needs its own providers.
 */
package com.syletia.jobs.employerprofile.joboffers.data.repository;

import com.norravia.common.category.CategoriesProvider;
import com.norravia.listing.observed.ObservedAdsManager;
import com.syletia.jobs.employerprofile.joboffers.data.helpers.JobOffersLimitParamMapper;
import com.syletia.jobs.employerprofile.joboffers.data.helpers.JobOffersResponseMapper;
import com.syletia.jobs.employerprofile.joboffers.domain.helpers.EmployerJobOfferMapper;
import com.syletia.jobs.employerprofile.network.rest.EmployerProfileRestClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class EmployerJobOffersRepositoryImpl_Factory implements Factory<EmployerJobOffersRepositoryImpl> {
  /**
   * Held as a Provider, not a value, so the client is fetched only when a repository is built.
   */
  private final Provider<EmployerProfileRestClient> restClientProvider;

  private final Provider<CategoriesProvider> categoriesProvider;

  private final Provider<ObservedAdsManager> observedAdsManagerProvider;

  private final Provider<EmployerJobOfferMapper> employerJobOfferMapperProvider;

  private final Provider<JobOffersResponseMapper> jobOffersResponseMapperProvider;

  private final Provider<JobOffersLimitParamMapper> jobOffersLimitParamMapperProvider;

  public EmployerJobOffersRepositoryImpl_Factory(
      Provider<EmployerProfileRestClient> restClientProvider,
      Provider<CategoriesProvider> categoriesProvider,
      Provider<ObservedAdsManager> observedAdsManagerProvider,
      Provider<EmployerJobOfferMapper> employerJobOfferMapperProvider,
      Provider<JobOffersResponseMapper> jobOffersResponseMapperProvider,
      Provider<JobOffersLimitParamMapper> jobOffersLimitParamMapperProvider) {
    // The fields are final and set once; no null check is made here, so a null Provider surfaces
    // as a NullPointerException only when get() runs.
    this.restClientProvider = restClientProvider;
    this.categoriesProvider = categoriesProvider;
    this.observedAdsManagerProvider = observedAdsManagerProvider;
    this.employerJobOfferMapperProvider = employerJobOfferMapperProvider;
    this.jobOffersResponseMapperProvider = jobOffersResponseMapperProvider;
    this.jobOffersLimitParamMapperProvider = jobOffersLimitParamMapperProvider;
  }

  @Override
  public EmployerJobOffersRepositoryImpl get() {
    // Each get() asks every Provider again and builds a new repository; whether dependencies are
    // shared across repositories depends on those Providers, e.g. a provider backed by
    // JobOffersResponseMapper_Factory gives a fresh mapper each time.
    return newInstance(restClientProvider.get(), categoriesProvider.get(), observedAdsManagerProvider.get(), employerJobOfferMapperProvider.get(), jobOffersResponseMapperProvider.get(), jobOffersLimitParamMapperProvider.get());
  }

  public static EmployerJobOffersRepositoryImpl_Factory create(
      Provider<EmployerProfileRestClient> restClientProvider,
      Provider<CategoriesProvider> categoriesProvider,
      Provider<ObservedAdsManager> observedAdsManagerProvider,
      Provider<EmployerJobOfferMapper> employerJobOfferMapperProvider,
      Provider<JobOffersResponseMapper> jobOffersResponseMapperProvider,
      Provider<JobOffersLimitParamMapper> jobOffersLimitParamMapperProvider) {
    // Returns a new factory on each call rather than a shared one.
    return new EmployerJobOffersRepositoryImpl_Factory(restClientProvider, categoriesProvider, observedAdsManagerProvider, employerJobOfferMapperProvider, jobOffersResponseMapperProvider, jobOffersLimitParamMapperProvider);
  }

  public static EmployerJobOffersRepositoryImpl newInstance(EmployerProfileRestClient restClient,
      CategoriesProvider categoriesProvider, ObservedAdsManager observedAdsManager,
      EmployerJobOfferMapper employerJobOfferMapper,
      JobOffersResponseMapper jobOffersResponseMapper,
      JobOffersLimitParamMapper jobOffersLimitParamMapper) {
    // Arguments go straight through to the constructor in the same order as newInstance() takes
    // them.
    return new EmployerJobOffersRepositoryImpl(restClient, categoriesProvider, observedAdsManager, employerJobOfferMapper, jobOffersResponseMapper, jobOffersLimitParamMapper);
  }
}
