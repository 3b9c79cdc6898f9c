/*
 * Builds ReturnRepositoryImpl objects for Dagger. get pulls a ReturnsApi from the held provider
 * and passes it to newInstance, which calls the repository constructor; create wraps a provider in
 * a new factory.
 */
package com.norravia.delivery.returns.data.repository;

import com.norravia.delivery.returns.data.remote.ReturnsApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReturnRepositoryImpl_Factory implements Factory<ReturnRepositoryImpl> {
  private final Provider<ReturnsApi> apiProvider;

  public ReturnRepositoryImpl_Factory(Provider<ReturnsApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ReturnRepositoryImpl get() {
    // The provider is resolved on each call rather than in the constructor, so every get yields a
    // fresh repository.
    return newInstance(apiProvider.get());
  }

  public static ReturnRepositoryImpl_Factory create(Provider<ReturnsApi> apiProvider) {
    return new ReturnRepositoryImpl_Factory(apiProvider);
  }

  public static ReturnRepositoryImpl newInstance(ReturnsApi api) {
    return new ReturnRepositoryImpl(api);
  }
}
