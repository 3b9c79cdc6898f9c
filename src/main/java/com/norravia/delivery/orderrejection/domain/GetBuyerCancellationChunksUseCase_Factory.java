/*
 * Supplies GetBuyerCancellationChunksUseCase objects. create wraps a provider of
 * BuyerCancellationManagerApi in a new factory. Each get() reads that provider once and hands the
 * result to newInstance, which builds the use case.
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
public final class GetBuyerCancellationChunksUseCase_Factory implements Factory<GetBuyerCancellationChunksUseCase> {
  /**
   * Read on every get(), not in the constructor, so building this factory never forces an API
   * instance to exist yet.
   */
  private final Provider<BuyerCancellationManagerApi> buyerCancellationRejectionApiProvider;

  public GetBuyerCancellationChunksUseCase_Factory(
      Provider<BuyerCancellationManagerApi> buyerCancellationRejectionApiProvider) {
    this.buyerCancellationRejectionApiProvider = buyerCancellationRejectionApiProvider;
  }

  @Override
  public GetBuyerCancellationChunksUseCase get() {
    return newInstance(buyerCancellationRejectionApiProvider.get());
  }

  public static GetBuyerCancellationChunksUseCase_Factory create(
      Provider<BuyerCancellationManagerApi> buyerCancellationRejectionApiProvider) {
    return new GetBuyerCancellationChunksUseCase_Factory(buyerCancellationRejectionApiProvider);
  }

  /**
   * This static path skips the provider entirely, so the caller must supply the API instance
   * itself.
   */
  public static GetBuyerCancellationChunksUseCase newInstance(
      BuyerCancellationManagerApi buyerCancellationRejectionApi) {
    return new GetBuyerCancellationChunksUseCase(buyerCancellationRejectionApi);
  }
}
