/*
 * Builds CheckoutConfirmationViewModel instances from ten providers, one for each constructor
 * argument. get asks every provider for a value in a fixed order and passes the results to
 * newInstance, the one place the constructor is called. create only stores the providers, so the
 * dependency graph can hold one factory and call get whenever a view model is needed. The argument
 * order in newInstance matches the constructor's parameter order, so changing the view model's
 * constructor needs the same change in this constructor, create, get and newInstance.
 */
package com.norravia.delivery.pl.impl.ui.buyer.checkout.confirmation;

import androidx.lifecycle.SavedStateHandle;

import com.norravia.category.Categories;
import com.norravia.common.core.helpers.AppIdentity;
import com.norravia.common.core.helpers.ExperimentHelper;
import pl.norravia.data.ads.api.OffersRestService;
import com.norravia.common.domain.AppCoroutineDispatchers;
import com.norravia.delivery.pl.impl.data.remote.DeliveryApi;
import com.norravia.delivery.pl.impl.domain.usecases.v3.CreateMarketPayOrderV3UseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.text.NumberFormat;
import java.util.Map;

import javax.inject.Provider;

/**
 * Lists javax.inject.Named as a qualifier in use, so at least one of the providers below is bound
 * under a name rather than by type alone.
 */
@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CheckoutConfirmationViewModel_Factory implements Factory<CheckoutConfirmationViewModel> {
  // A SavedStateHandle belongs to one view model's saved state, which is why it is read from its
  // provider on each get instead of being kept here.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<CreateMarketPayOrderV3UseCase> createMarketPayOrderV3UseCaseProvider;

  private final Provider<DeliveryApi> apiProvider;

  private final Provider<AppIdentity> appIdentityProvider;

  private final Provider<NumberFormat> numberFormatProvider;

  private final Provider<Map<String, String>> currencyMapProvider;

  private final Provider<AppCoroutineDispatchers> dispatchersProvider;

  private final Provider<ExperimentHelper> experimentHelperProvider;

  private final Provider<Categories> categoriesProvider;

  private final Provider<OffersRestService> adOfferServiceProvider;

  // Only stores the providers; no dependency is created until get runs.
  public CheckoutConfirmationViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CreateMarketPayOrderV3UseCase> createMarketPayOrderV3UseCaseProvider,
      Provider<DeliveryApi> apiProvider, Provider<AppIdentity> appIdentityProvider,
      Provider<NumberFormat> numberFormatProvider,
      Provider<Map<String, String>> currencyMapProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider,
      Provider<ExperimentHelper> experimentHelperProvider, Provider<Categories> categoriesProvider,
      Provider<OffersRestService> adOfferServiceProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.createMarketPayOrderV3UseCaseProvider = createMarketPayOrderV3UseCaseProvider;
    this.apiProvider = apiProvider;
    this.appIdentityProvider = appIdentityProvider;
    this.numberFormatProvider = numberFormatProvider;
    this.currencyMapProvider = currencyMapProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.experimentHelperProvider = experimentHelperProvider;
    this.categoriesProvider = categoriesProvider;
    this.adOfferServiceProvider = adOfferServiceProvider;
  }

  @Override
  public CheckoutConfirmationViewModel get() {
    // Reads each provider once per call, in constructor order, and caches nothing, so two calls
    // give two separate view models; an exception from any provider stops construction before the
    // constructor runs.
    return newInstance(savedStateHandleProvider.get(), createMarketPayOrderV3UseCaseProvider.get(), apiProvider.get(), appIdentityProvider.get(), numberFormatProvider.get(), currencyMapProvider.get(), dispatchersProvider.get(), experimentHelperProvider.get(), categoriesProvider.get(), adOfferServiceProvider.get());
  }

  // Static entry point used by the graph; it reads none of the providers.
  public static CheckoutConfirmationViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CreateMarketPayOrderV3UseCase> createMarketPayOrderV3UseCaseProvider,
      Provider<DeliveryApi> apiProvider, Provider<AppIdentity> appIdentityProvider,
      Provider<NumberFormat> numberFormatProvider,
      Provider<Map<String, String>> currencyMapProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider,
      Provider<ExperimentHelper> experimentHelperProvider, Provider<Categories> categoriesProvider,
      Provider<OffersRestService> adOfferServiceProvider) {
    return new CheckoutConfirmationViewModel_Factory(savedStateHandleProvider, createMarketPayOrderV3UseCaseProvider, apiProvider, appIdentityProvider, numberFormatProvider, currencyMapProvider, dispatchersProvider, experimentHelperProvider, categoriesProvider, adOfferServiceProvider);
  }

  // Takes ready values instead of providers, letting a caller build the view model without going
  // through the graph.
  public static CheckoutConfirmationViewModel newInstance(SavedStateHandle savedStateHandle,
      CreateMarketPayOrderV3UseCase createMarketPayOrderV3UseCase, DeliveryApi api,
      AppIdentity appIdentity, NumberFormat numberFormat, Map<String, String> currencyMap,
      AppCoroutineDispatchers dispatchers, ExperimentHelper experimentHelper,
      Categories categories, OffersRestService adOfferService) {
    // Passes each argument through unchanged, so the view model receives exactly these objects.
    return new CheckoutConfirmationViewModel(savedStateHandle, createMarketPayOrderV3UseCase, api, appIdentity, numberFormat, currencyMap, dispatchers, experimentHelper, categories, adOfferService);
  }
}
