/*
 * Builds InvoiceRepositoryImpl objects for Dagger. get pulls an InvoiceApi from the held provider
 * and passes it to newInstance, which calls the repository constructor; create wraps a provider in
 * a new factory.
 */
package com.norravia.delivery.returns.data.repository;

import com.norravia.delivery.returns.data.remote.InvoiceApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InvoiceRepositoryImpl_Factory implements Factory<InvoiceRepositoryImpl> {
  private final Provider<InvoiceApi> apiProvider;

  public InvoiceRepositoryImpl_Factory(Provider<InvoiceApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public InvoiceRepositoryImpl get() {
    // The provider is resolved on each call rather than in the constructor, so every get yields a
    // fresh repository.
    return newInstance(apiProvider.get());
  }

  public static InvoiceRepositoryImpl_Factory create(Provider<InvoiceApi> apiProvider) {
    return new InvoiceRepositoryImpl_Factory(apiProvider);
  }

  public static InvoiceRepositoryImpl newInstance(InvoiceApi api) {
    return new InvoiceRepositoryImpl(api);
  }
}
