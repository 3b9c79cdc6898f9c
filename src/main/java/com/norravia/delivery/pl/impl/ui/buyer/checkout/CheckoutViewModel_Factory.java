/*
 * Builds a CheckoutViewModel from ten dependencies, each held behind a Provider. get asks every
 * provider for a value in constructor-argument order and passes the results to newInstance, which
 * calls the constructor. Callers can use create and newInstance to build the factory or the view
 * model without going through get. Because newInstance always uses new, every get call returns a
 * distinct CheckoutViewModel, and keeping one instance per screen is left to the caller.
 */
package com.norravia.delivery.pl.impl.ui.buyer.checkout;

import androidx.lifecycle.SavedStateHandle;

import com.norravia.common.core.helpers.ExperimentHelper;
import com.norravia.common.core.helpers.UserSession;
import com.norravia.common.domain.AppCoroutineDispatchers;
import com.norravia.delivery.pl.impl.domain.usecases.v4.OperatorsPricesUseCase;
import com.norravia.loyaltyhub.networking.LoyaltyHubServiceAccessRepository;
import com.norravia.loyaltyhub.networking.LoyaltyHubServicePublic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.text.NumberFormat;
import java.util.Map;

import javax.inject.Provider;

/**
 * The empty ScopeMetadata marks the binding as unscoped. The Named qualifier entry records that at
 * least one of the ten dependencies is bound under a javax.inject.Named name, so a binding with
 * that same name must exist in the graph.
 */
@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class CheckoutViewModel_Factory implements Factory<CheckoutViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ExperimentHelper> experimentHelperProvider;

  private final Provider<AppCoroutineDispatchers> dispatchersProvider;

  private final Provider<GetSavedBuyerDataUseCase> getSavedBuyerDataUseCaseProvider;

  private final Provider<OperatorsPricesUseCase> operatorsPricesUseCaseProvider;

  private final Provider<LoyaltyHubServicePublic> loyaltyHubServicePublicProvider;

  private final Provider<LoyaltyHubServiceAccessRepository> loyaltyHubServiceAccessRepositoryProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<NumberFormat> numberFormatProvider;

  /**
   * Maps one String to another, and the factory passes the map reference on to the view model
   * without touching it.
   */
  private final Provider<Map<String, String>> currencyMapProvider;

  /**
   * Stores the providers only, so constructing the factory calls none of them and does no work.
   */
  public CheckoutViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ExperimentHelper> experimentHelperProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider,
      Provider<GetSavedBuyerDataUseCase> getSavedBuyerDataUseCaseProvider,
      Provider<OperatorsPricesUseCase> operatorsPricesUseCaseProvider,
      Provider<LoyaltyHubServicePublic> loyaltyHubServicePublicProvider,
      Provider<LoyaltyHubServiceAccessRepository> loyaltyHubServiceAccessRepositoryProvider,
      Provider<UserSession> userSessionProvider, Provider<NumberFormat> numberFormatProvider,
      Provider<Map<String, String>> currencyMapProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.experimentHelperProvider = experimentHelperProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.getSavedBuyerDataUseCaseProvider = getSavedBuyerDataUseCaseProvider;
    this.operatorsPricesUseCaseProvider = operatorsPricesUseCaseProvider;
    this.loyaltyHubServicePublicProvider = loyaltyHubServicePublicProvider;
    this.loyaltyHubServiceAccessRepositoryProvider = loyaltyHubServiceAccessRepositoryProvider;
    this.userSessionProvider = userSessionProvider;
    this.numberFormatProvider = numberFormatProvider;
    this.currencyMapProvider = currencyMapProvider;
  }

  /**
   * Each provider's get runs left to right before newInstance is called. If any provider throws,
   * the ones before it have already produced values and no view model is built.
   */
  @Override
  public CheckoutViewModel get() {
    return newInstance(savedStateHandleProvider.get(), experimentHelperProvider.get(), dispatchersProvider.get(), getSavedBuyerDataUseCaseProvider.get(), operatorsPricesUseCaseProvider.get(), loyaltyHubServicePublicProvider.get(), loyaltyHubServiceAccessRepositoryProvider.get(), userSessionProvider.get(), numberFormatProvider.get(), currencyMapProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the providers in the same order that get later
   * reads them.
   */
  public static CheckoutViewModel_Factory create(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ExperimentHelper> experimentHelperProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider,
      Provider<GetSavedBuyerDataUseCase> getSavedBuyerDataUseCaseProvider,
      Provider<OperatorsPricesUseCase> operatorsPricesUseCaseProvider,
      Provider<LoyaltyHubServicePublic> loyaltyHubServicePublicProvider,
      Provider<LoyaltyHubServiceAccessRepository> loyaltyHubServiceAccessRepositoryProvider,
      Provider<UserSession> userSessionProvider, Provider<NumberFormat> numberFormatProvider,
      Provider<Map<String, String>> currencyMapProvider) {
    return new CheckoutViewModel_Factory(savedStateHandleProvider, experimentHelperProvider, dispatchersProvider, getSavedBuyerDataUseCaseProvider, operatorsPricesUseCaseProvider, loyaltyHubServicePublicProvider, loyaltyHubServiceAccessRepositoryProvider, userSessionProvider, numberFormatProvider, currencyMapProvider);
  }

  /**
   * Static so a view model can be built from values the caller has already resolved, skipping the
   * providers entirely. The arguments go to the CheckoutViewModel constructor in the same order.
   */
  public static CheckoutViewModel newInstance(SavedStateHandle savedStateHandle,
      ExperimentHelper experimentHelper, AppCoroutineDispatchers dispatchers,
      GetSavedBuyerDataUseCase getSavedBuyerDataUseCase,
      OperatorsPricesUseCase operatorsPricesUseCase,
      LoyaltyHubServicePublic loyaltyHubServicePublic,
      LoyaltyHubServiceAccessRepository loyaltyHubServiceAccessRepository, UserSession userSession,
      NumberFormat numberFormat, Map<String, String> currencyMap) {
    return new CheckoutViewModel(savedStateHandle, experimentHelper, dispatchers, getSavedBuyerDataUseCase, operatorsPricesUseCase, loyaltyHubServicePublic, loyaltyHubServiceAccessRepository, userSession, numberFormat, currencyMap);
  }
}
