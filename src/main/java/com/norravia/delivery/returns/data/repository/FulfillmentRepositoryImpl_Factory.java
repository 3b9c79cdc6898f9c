/*
 * Builds FulfillmentRepositoryImpl objects for Dagger from a Provider of FulfillmentApi. get asks
 * the provider for an API and passes it to newInstance, which calls the repository constructor.
 * The static create and newInstance let callers get a factory, or a repository, without holding
 * one of these factories.
 */
package com.norravia.delivery.returns.data.repository;

import com.norravia.delivery.returns.data.remote.FulfillmentApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FulfillmentRepositoryImpl_Factory implements Factory<FulfillmentRepositoryImpl> {
  private final Provider<FulfillmentApi> fulfillmentApiProvider;

  public FulfillmentRepositoryImpl_Factory(Provider<FulfillmentApi> fulfillmentApiProvider) {
    this.fulfillmentApiProvider = fulfillmentApiProvider;
  }

  @Override
  public FulfillmentRepositoryImpl get() {
    // The scope metadata is empty, so each call builds a new repository around whatever the
    // provider returns at that moment.
    return newInstance(fulfillmentApiProvider.get());
  }

  public static FulfillmentRepositoryImpl_Factory create(
      Provider<FulfillmentApi> fulfillmentApiProvider) {
    return new FulfillmentRepositoryImpl_Factory(fulfillmentApiProvider);
  }

  public static FulfillmentRepositoryImpl newInstance(FulfillmentApi fulfillmentApi) {
    return new FulfillmentRepositoryImpl(fulfillmentApi);
  }
}
