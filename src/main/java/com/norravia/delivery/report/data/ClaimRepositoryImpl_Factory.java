/*
 * Builds ClaimRepositoryImpl from a ClaimApi provider and an ApiReportDomainMapper provider.
 * create wraps the two providers, get resolves both on every call, and newInstance passes them to
 * the constructor in that order: API first, then mapper.
 */
package com.norravia.delivery.report.data;

import com.norravia.delivery.report.data.mapper.ApiReportDomainMapper;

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
public final class ClaimRepositoryImpl_Factory implements Factory<ClaimRepositoryImpl> {
  private final Provider<ClaimApi> claimApiProvider;

  private final Provider<ApiReportDomainMapper> mapperProvider;

  public ClaimRepositoryImpl_Factory(Provider<ClaimApi> claimApiProvider,
      Provider<ApiReportDomainMapper> mapperProvider) {
    this.claimApiProvider = claimApiProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public ClaimRepositoryImpl get() {
    // There is no caching here, so each get() constructs a new repository unless a scoped binding
    // wraps this factory.
    return newInstance(claimApiProvider.get(), mapperProvider.get());
  }

  public static ClaimRepositoryImpl_Factory create(Provider<ClaimApi> claimApiProvider,
      Provider<ApiReportDomainMapper> mapperProvider) {
    return new ClaimRepositoryImpl_Factory(claimApiProvider, mapperProvider);
  }

  // Usable directly with dependencies that are already resolved, bypassing the providers.
  public static ClaimRepositoryImpl newInstance(ClaimApi claimApi, ApiReportDomainMapper mapper) {
    return new ClaimRepositoryImpl(claimApi, mapper);
  }
}
