/*
 * Supplies InvoiceRepositoryImpl objects, each built around an InvoiceApi taken from the provider
 * given at construction.
 */
package com.norravia.delivery.returns.invoice.data.repository;

import com.norravia.delivery.returns.invoice.data.InvoiceApi;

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
public final class InvoiceRepositoryImpl_Factory implements Factory<InvoiceRepositoryImpl> {
  private final Provider<InvoiceApi> apiProvider;

  public InvoiceRepositoryImpl_Factory(Provider<InvoiceApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public InvoiceRepositoryImpl get() {
    // Each call asks apiProvider for an api and constructs a new repository, so nothing is cached
    // here. Any sharing must come from how this factory is scoped or wrapped.
    return newInstance(apiProvider.get());
  }

  public static InvoiceRepositoryImpl_Factory create(Provider<InvoiceApi> apiProvider) {
    return new InvoiceRepositoryImpl_Factory(apiProvider);
  }

  public static InvoiceRepositoryImpl newInstance(InvoiceApi api) {
    return new InvoiceRepositoryImpl(api);
  }
}
