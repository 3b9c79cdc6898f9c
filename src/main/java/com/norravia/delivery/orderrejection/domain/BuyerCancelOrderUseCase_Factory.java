/*
 * Supplies BuyerCancelOrderUseCase objects to Dagger. get() pulls a BuyerCancellationManagerApi
 * from the stored provider and passes it to newInstance, which calls the use case constructor.
 */
package com.norravia.delivery.orderrejection.domain;

import com.norravia.delivery.orderrejection.api.BuyerCancellationManagerApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BuyerCancelOrderUseCase_Factory implements Factory<BuyerCancelOrderUseCase> {
  /**
   * The provider is kept instead of a resolved API so that each get() asks it again. Whether calls
   * share one API instance depends on how the provider is bound.
   */
  private final Provider<BuyerCancellationManagerApi> sellerRejectionApiProvider;

  public BuyerCancelOrderUseCase_Factory(
      Provider<BuyerCancellationManagerApi> sellerRejectionApiProvider) {
    this.sellerRejectionApiProvider = sellerRejectionApiProvider;
  }

  @Override
  public BuyerCancelOrderUseCase get() {
    return newInstance(sellerRejectionApiProvider.get());
  }

  public static BuyerCancelOrderUseCase_Factory create(
      Provider<BuyerCancellationManagerApi> sellerRejectionApiProvider) {
    return new BuyerCancelOrderUseCase_Factory(sellerRejectionApiProvider);
  }

  /**
   * Callers that already hold an API can use this static path and skip the provider.
   */
  public static BuyerCancelOrderUseCase newInstance(BuyerCancellationManagerApi sellerRejectionApi) {
    return new BuyerCancelOrderUseCase(sellerRejectionApi);
  }
}
