/*
 * Supplies SubmitSellerConfirmationUsecase from one order API provider. Each get call resolves the
 * API and builds a new usecase through newInstance.
 */
package com.norravia.delivery.sellerconfirmation.domain;

import com.norravia.delivery.sellerconfirmation.api.SellerConfirmationOrderApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SubmitSellerConfirmationUsecase_Factory implements Factory<SubmitSellerConfirmationUsecase> {
  private final Provider<SellerConfirmationOrderApi> orderApiProvider;

  public SubmitSellerConfirmationUsecase_Factory(
      Provider<SellerConfirmationOrderApi> orderApiProvider) {
    this.orderApiProvider = orderApiProvider;
  }

  @Override
  public SubmitSellerConfirmationUsecase get() {
    // If the provider throws, no usecase is built. Otherwise the API value is passed straight into
    // newInstance.
    return newInstance(orderApiProvider.get());
  }

  public static SubmitSellerConfirmationUsecase_Factory create(
      Provider<SellerConfirmationOrderApi> orderApiProvider) {
    return new SubmitSellerConfirmationUsecase_Factory(orderApiProvider);
  }

  public static SubmitSellerConfirmationUsecase newInstance(SellerConfirmationOrderApi orderApi) {
    return new SubmitSellerConfirmationUsecase(orderApi);
  }
}
