/*
 * Assembles EmployerProfileRepositoryImpl from five collaborators: an Apollo GraphQL client, a
 * REST client, a mapper for employer details, a mapper for observed-employer details, and an
 * ObservedSearchesManager. The factory keeps one Provider for each dependency. get resolves all
 * five in constructor order on each call and forwards them to newInstance. The constructor and
 * create only store providers, so no dependency is resolved until get runs.
 */
package com.syletia.jobs.employerprofile.publicprofile.data.repository;

import com.apollographql.apollo3.ApolloClient;
import com.norravia.listing.observed.ObservedSearchesManager;
import com.syletia.jobs.employerprofile.network.rest.EmployerProfileRestClient;
import com.syletia.jobs.employerprofile.publicprofile.data.helpers.EmployerProfileDetailsMapper;
import com.syletia.jobs.employerprofile.publicprofile.data.helpers.ObservedEmployerDetailsMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class EmployerProfileRepositoryImpl_Factory implements Factory<EmployerProfileRepositoryImpl> {
  /**
   * These fields hold providers rather than instances, so each dependency's own binding scope
   * decides whether repeated get calls reuse it or build it again.
   */
  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<EmployerProfileRestClient> restClientProvider;

  private final Provider<EmployerProfileDetailsMapper> employerProfileMapperProvider;

  private final Provider<ObservedEmployerDetailsMapper> observedEmployerMapperProvider;

  private final Provider<ObservedSearchesManager> observedSearchesManagerProvider;

  public EmployerProfileRepositoryImpl_Factory(Provider<ApolloClient> apolloClientProvider,
      Provider<EmployerProfileRestClient> restClientProvider,
      Provider<EmployerProfileDetailsMapper> employerProfileMapperProvider,
      Provider<ObservedEmployerDetailsMapper> observedEmployerMapperProvider,
      Provider<ObservedSearchesManager> observedSearchesManagerProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.restClientProvider = restClientProvider;
    this.employerProfileMapperProvider = employerProfileMapperProvider;
    this.observedEmployerMapperProvider = observedEmployerMapperProvider;
    this.observedSearchesManagerProvider = observedSearchesManagerProvider;
  }

  @Override
  public EmployerProfileRepositoryImpl get() {
    // The resolved values are passed by position, so their order must match the
    // EmployerProfileRepositoryImpl constructor. If the mapper bindings are unscoped, each
    // repository receives its own mapper instances.
    return newInstance(apolloClientProvider.get(), restClientProvider.get(), employerProfileMapperProvider.get(), observedEmployerMapperProvider.get(), observedSearchesManagerProvider.get());
  }

  /**
   * Entry point used when wiring the dependency graph. It only captures the providers and resolves
   * nothing.
   */
  public static EmployerProfileRepositoryImpl_Factory create(
      Provider<ApolloClient> apolloClientProvider,
      Provider<EmployerProfileRestClient> restClientProvider,
      Provider<EmployerProfileDetailsMapper> employerProfileMapperProvider,
      Provider<ObservedEmployerDetailsMapper> observedEmployerMapperProvider,
      Provider<ObservedSearchesManager> observedSearchesManagerProvider) {
    return new EmployerProfileRepositoryImpl_Factory(apolloClientProvider, restClientProvider, employerProfileMapperProvider, observedEmployerMapperProvider, observedSearchesManagerProvider);
  }

  /**
   * Direct construction path that takes already resolved dependencies and bypasses the providers.
   */
  public static EmployerProfileRepositoryImpl newInstance(ApolloClient apolloClient,
      EmployerProfileRestClient restClient, EmployerProfileDetailsMapper employerProfileMapper,
      ObservedEmployerDetailsMapper observedEmployerMapper,
      ObservedSearchesManager observedSearchesManager) {
    return new EmployerProfileRepositoryImpl(apolloClient, restClient, employerProfileMapper, observedEmployerMapper, observedSearchesManager);
  }
}
