/*
 * Builds ReportRepositoryImpl objects for Dagger. get pulls a ReportApi from the held provider and
 * passes it to newInstance, which calls the repository constructor; create wraps a provider in a
 * new factory.
 */
package com.norravia.delivery.returns.data.repository;

import com.norravia.delivery.returns.data.remote.ReportApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReportRepositoryImpl_Factory implements Factory<ReportRepositoryImpl> {
  private final Provider<ReportApi> apiProvider;

  public ReportRepositoryImpl_Factory(Provider<ReportApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ReportRepositoryImpl get() {
    // The provider is resolved on each call rather than in the constructor, so every get yields a
    // fresh repository.
    return newInstance(apiProvider.get());
  }

  public static ReportRepositoryImpl_Factory create(Provider<ReportApi> apiProvider) {
    return new ReportRepositoryImpl_Factory(apiProvider);
  }

  public static ReportRepositoryImpl newInstance(ReportApi api) {
    return new ReportRepositoryImpl(api);
  }
}
