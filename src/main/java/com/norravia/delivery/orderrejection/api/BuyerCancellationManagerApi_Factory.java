/*
 * Creates a BuyerCancellationManagerApi by calling its constructor with a BuyerCancellationApi
 * taken from a Provider. Scope and qualifier metadata are both empty, so every get() yields a new
 * manager.
 */
package com.norravia.delivery.orderrejection.api;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BuyerCancellationManagerApi_Factory implements Factory<BuyerCancellationManagerApi> {
  private final Provider<BuyerCancellationApi> buyerCancellationApiProvider;

  public BuyerCancellationManagerApi_Factory(
      Provider<BuyerCancellationApi> buyerCancellationApiProvider) {
    this.buyerCancellationApiProvider = buyerCancellationApiProvider;
  }

  @Override
  public BuyerCancellationManagerApi get() {
    // The API dependency is fetched at this point, not when the factory is built.
    return newInstance(buyerCancellationApiProvider.get());
  }

  public static BuyerCancellationManagerApi_Factory create(
      Provider<BuyerCancellationApi> buyerCancellationApiProvider) {
    return new BuyerCancellationManagerApi_Factory(buyerCancellationApiProvider);
  }

  /**
   * Unlike the module-backed factories, no null check is applied, because a constructor cannot
   * return null.
   */
  public static BuyerCancellationManagerApi newInstance(
      BuyerCancellationApi buyerCancellationApi) {
    return new BuyerCancellationManagerApi(buyerCancellationApi);
  }
}
