/*
 * Creates a SellerRejectionManagerApi by passing a SellerRejectionApi from its Provider to the
 * constructor. Empty scope metadata means each get() builds a new manager.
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
public final class SellerRejectionManagerApi_Factory implements Factory<SellerRejectionManagerApi> {
  private final Provider<SellerRejectionApi> sellerRejectionApiProvider;

  public SellerRejectionManagerApi_Factory(
      Provider<SellerRejectionApi> sellerRejectionApiProvider) {
    this.sellerRejectionApiProvider = sellerRejectionApiProvider;
  }

  @Override
  public SellerRejectionManagerApi get() {
    // The API is resolved lazily on each call.
    return newInstance(sellerRejectionApiProvider.get());
  }

  public static SellerRejectionManagerApi_Factory create(
      Provider<SellerRejectionApi> sellerRejectionApiProvider) {
    return new SellerRejectionManagerApi_Factory(sellerRejectionApiProvider);
  }

  /**
   * Lets callers that already hold a SellerRejectionApi build a manager directly, without a
   * Provider.
   */
  public static SellerRejectionManagerApi newInstance(SellerRejectionApi sellerRejectionApi) {
    return new SellerRejectionManagerApi(sellerRejectionApi);
  }
}
