/*
 * Supplies SellerRejectOrderUseCase objects for injection. Each time get() is called, it takes the
 * SellerRejectionManagerApi they need from a stored provider and passes it through newInstance.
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
public final class SellerRejectOrderUseCase_Factory implements Factory<SellerRejectOrderUseCase> {
  /**
   * Set once in the constructor and never checked. A null provider would only fail later, with a
   * NullPointerException inside get().
   */
  private final Provider<SellerRejectionManagerApi> sellerRejectionApiProvider;

  public SellerRejectOrderUseCase_Factory(
      Provider<SellerRejectionManagerApi> sellerRejectionApiProvider) {
    this.sellerRejectionApiProvider = sellerRejectionApiProvider;
  }

  @Override
  public SellerRejectOrderUseCase get() {
    return newInstance(sellerRejectionApiProvider.get());
  }

  public static SellerRejectOrderUseCase_Factory create(
      Provider<SellerRejectionManagerApi> sellerRejectionApiProvider) {
    return new SellerRejectOrderUseCase_Factory(sellerRejectionApiProvider);
  }

  /**
   * Does no checking of its argument; the use case receives exactly the API passed in.
   */
  public static SellerRejectOrderUseCase newInstance(SellerRejectionManagerApi sellerRejectionApi) {
    return new SellerRejectOrderUseCase(sellerRejectionApi);
  }
}
