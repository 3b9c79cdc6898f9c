/*
 * Builds a GetSavedBuyerDataUseCase around its only dependency, a GetSavedUserDataUseCase, which
 * get pulls from the provider on each call. Because newInstance calls the constructor every time,
 * each get yields a new buyer use case, wrapping whatever the provider returns at that moment.
 */
package com.norravia.delivery.pl.impl.ui.buyer.checkout;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetSavedBuyerDataUseCase_Factory implements Factory<GetSavedBuyerDataUseCase> {
  private final Provider<GetSavedUserDataUseCase> getSavedUserDataUseCaseProvider;

  public GetSavedBuyerDataUseCase_Factory(
      Provider<GetSavedUserDataUseCase> getSavedUserDataUseCaseProvider) {
    this.getSavedUserDataUseCaseProvider = getSavedUserDataUseCaseProvider;
  }

  @Override
  public GetSavedBuyerDataUseCase get() {
    return newInstance(getSavedUserDataUseCaseProvider.get());
  }

  public static GetSavedBuyerDataUseCase_Factory create(
      Provider<GetSavedUserDataUseCase> getSavedUserDataUseCaseProvider) {
    return new GetSavedBuyerDataUseCase_Factory(getSavedUserDataUseCaseProvider);
  }

  /**
   * Lets a caller that already holds the user-data use case build the buyer use case without a
   * provider.
   */
  public static GetSavedBuyerDataUseCase newInstance(
      GetSavedUserDataUseCase getSavedUserDataUseCase) {
    return new GetSavedBuyerDataUseCase(getSavedUserDataUseCase);
  }
}
