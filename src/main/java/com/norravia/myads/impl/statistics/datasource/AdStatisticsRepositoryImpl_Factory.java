/*
 * Builds AdStatisticsRepositoryImpl for Dagger from two network services. get() takes one
 * ApolloService and one PageViewApolloService from the stored providers and forwards them to
 * newInstance, which calls the repository constructor. create() wraps the providers. newInstance
 * serves callers that already hold both services.
 */
package com.norravia.myads.impl.statistics.datasource;

import com.norravia.myads.impl.network.ApolloService;
import com.norravia.myads.impl.network.PageViewApolloService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AdStatisticsRepositoryImpl_Factory implements Factory<AdStatisticsRepositoryImpl> {
  /**
   * General service, passed as the first constructor argument.
   */
  private final Provider<ApolloService> serviceProvider;

  /**
   * Page-view service, passed as the second constructor argument.
   */
  private final Provider<PageViewApolloService> servicePageViewProvider;

  public AdStatisticsRepositoryImpl_Factory(Provider<ApolloService> serviceProvider,
      Provider<PageViewApolloService> servicePageViewProvider) {
    this.serviceProvider = serviceProvider;
    this.servicePageViewProvider = servicePageViewProvider;
  }

  @Override
  public AdStatisticsRepositoryImpl get() {
    // A new repository is built on every call. Both services are resolved at that moment, not when
    // the factory is created.
    return newInstance(serviceProvider.get(), servicePageViewProvider.get());
  }

  public static AdStatisticsRepositoryImpl_Factory create(
      Provider<ApolloService> serviceProvider,
      Provider<PageViewApolloService> servicePageViewProvider) {
    return new AdStatisticsRepositoryImpl_Factory(serviceProvider, servicePageViewProvider);
  }

  public static AdStatisticsRepositoryImpl newInstance(ApolloService service,
      PageViewApolloService servicePageView) {
    // Argument order matches the constructor: general service first, then the page-view service.
    return new AdStatisticsRepositoryImpl(service, servicePageView);
  }
}
