/*
 * Builds JobApplicationsRepository objects for Dagger. The three providers are stored when the
 * factory is constructed. Each get() call then asks every provider for a dispatchers value, an
 * Apollo client and a DateUtils, and passes them to newInstance. Whether separate repositories
 * share these dependencies depends only on what the providers return.
 */
package com.syletia.jobs.employerpanel.applications.data;

import com.apollographql.apollo3.ApolloClient;
import com.norravia.common.domain.AppCoroutineDispatchers;
import com.syletia.jobs.employerpanel.utils.DateUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The scope metadata is empty, so this factory applies no caching of its own, and each get()
 * builds a new repository.
 */
@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class JobApplicationsRepository_Factory implements Factory<JobApplicationsRepository> {
  private final Provider<AppCoroutineDispatchers> dispatchersProvider;

  private final Provider<ApolloClient> serviceProvider;

  private final Provider<DateUtils> dateUtilsProvider;

  public JobApplicationsRepository_Factory(
      Provider<AppCoroutineDispatchers> dispatchersProvider,
      Provider<ApolloClient> serviceProvider, Provider<DateUtils> dateUtilsProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.serviceProvider = serviceProvider;
    this.dateUtilsProvider = dateUtilsProvider;
  }

  @Override
  public JobApplicationsRepository get() {
    // The providers are queried in constructor-parameter order (dispatchers, then service, then
    // dateUtils), and that is also the order newInstance expects.
    return newInstance(dispatchersProvider.get(), serviceProvider.get(), dateUtilsProvider.get());
  }

  /**
   * Only wraps the providers and calls none of them, so no dependency is created until get() runs.
   */
  public static JobApplicationsRepository_Factory create(
      Provider<AppCoroutineDispatchers> dispatchersProvider,
      Provider<ApolloClient> serviceProvider, Provider<DateUtils> dateUtilsProvider) {
    return new JobApplicationsRepository_Factory(dispatchersProvider, serviceProvider, dateUtilsProvider);
  }

  /**
   * Lets callers that already hold the three dependencies build a repository without going through
   * any provider.
   */
  public static JobApplicationsRepository newInstance(AppCoroutineDispatchers dispatchers,
      ApolloClient service, DateUtils dateUtils) {
    return new JobApplicationsRepository(dispatchers, service, dateUtils);
  }
}
