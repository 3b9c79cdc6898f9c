/*
 * Supplies GetSellerRejectionChunksUseCase objects. The factory keeps a provider of
 * SellerRejectionManagerApi, and get() resolves it once per call before newInstance runs the use
 * case constructor.
 */
package com.norravia.delivery.orderrejection.domain;

import com.norravia.delivery.orderrejection.api.SellerRejectionManagerApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetSellerRejectionChunksUseCase_Factory implements Factory<GetSellerRejectionChunksUseCase> {
  private final Provider<SellerRejectionManagerApi> sellerRejectionApiProvider;

  public GetSellerRejectionChunksUseCase_Factory(
      Provider<SellerRejectionManagerApi> sellerRejectionApiProvider) {
    this.sellerRejectionApiProvider = sellerRejectionApiProvider;
  }

  @Override
  public GetSellerRejectionChunksUseCase get() {
    // The provider lookup happens here, at request time. Each returned use case therefore holds
    // whatever API instance the provider yields for that call.
    return newInstance(sellerRejectionApiProvider.get());
  }

  public static GetSellerRejectionChunksUseCase_Factory create(
      Provider<SellerRejectionManagerApi> sellerRejectionApiProvider) {
    // Returns a distinct factory on each call; nothing is cached here.
    return new GetSellerRejectionChunksUseCase_Factory(sellerRejectionApiProvider);
  }

  public static GetSellerRejectionChunksUseCase newInstance(
      SellerRejectionManagerApi sellerRejectionApi) {
    return new GetSellerRejectionChunksUseCase(sellerRejectionApi);
  }
}
