/*
 * Builds NextFulfillmentUseCase objects around a GetFulfillmentNextDataUseCase taken from a
 * provider. This factory takes no ReturnsApi itself; that dependency reaches it only through the
 * inner use case. The provider is resolved when get() runs, and each call builds a new
 * NextFulfillmentUseCase around the result.
 */
package com.norravia.delivery.returns.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NextFulfillmentUseCase_Factory implements Factory<NextFulfillmentUseCase> {
  private final Provider<GetFulfillmentNextDataUseCase> getFulfillmentNextDataProvider;

  public NextFulfillmentUseCase_Factory(
      Provider<GetFulfillmentNextDataUseCase> getFulfillmentNextDataProvider) {
    this.getFulfillmentNextDataProvider = getFulfillmentNextDataProvider;
  }

  @Override
  public NextFulfillmentUseCase get() {
    return newInstance(getFulfillmentNextDataProvider.get());
  }

  public static NextFulfillmentUseCase_Factory create(
      Provider<GetFulfillmentNextDataUseCase> getFulfillmentNextDataProvider) {
    return new NextFulfillmentUseCase_Factory(getFulfillmentNextDataProvider);
  }

  /**
   * Bypasses providers entirely: the caller passes in an already built inner use case.
   */
  public static NextFulfillmentUseCase newInstance(
      GetFulfillmentNextDataUseCase getFulfillmentNextData) {
    return new NextFulfillmentUseCase(getFulfillmentNextData);
  }
}
