/*
 * Creates DeliveryDetailsViewModel objects from eight providers: a saved-state handle, the
 * delivery API, a trader-fetching use case, coroutine dispatchers, TransactionUtil, an experiment
 * helper, a price-widget mapper and a buyer-info mapper. The constructor or create stores the
 * providers without calling them. Each get call reads every provider once and passes the values to
 * newInstance in constructor order. Nothing is cached, so every get returns a new ViewModel.
 */
package com.norravia.delivery.pl.impl.ui.overview.details;

import androidx.lifecycle.SavedStateHandle;

import com.norravia.common.core.helpers.ExperimentHelper;
import com.norravia.common.domain.AppCoroutineDispatchers;
import com.norravia.delivery.pl.impl.data.remote.DeliveryApi;
import com.norravia.delivery.pl.impl.ui.overview.TransactionUtil;
import com.norravia.delivery.pl.impl.ui.pricewidget.TransactionToPriceWidgetItemsMapper;
import com.norravia.useraccounts.usecases.FetchTraderUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DeliveryDetailsViewModel_Factory implements Factory<DeliveryDetailsViewModel> {
  // The SavedStateHandle is read at every get, not when the factory is built, so each ViewModel
  // receives whatever handle the provider returns at that moment.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<DeliveryApi> apiProvider;

  private final Provider<FetchTraderUseCase> traderUseCaseProvider;

  private final Provider<AppCoroutineDispatchers> dispatchersProvider;

  private final Provider<TransactionUtil> transactionUtilProvider;

  private final Provider<ExperimentHelper> experimentHelperProvider;

  private final Provider<TransactionToPriceWidgetItemsMapper> transactionMapperProvider;

  // The buyer-info mapper comes from this package; TransactionToBuyerInfoMapper_Factory builds one
  // with no arguments, but this class sees it only through the provider.
  private final Provider<TransactionToBuyerInfoMapper> transactionToBuyerInfoMapperProvider;

  public DeliveryDetailsViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DeliveryApi> apiProvider, Provider<FetchTraderUseCase> traderUseCaseProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider,
      Provider<TransactionUtil> transactionUtilProvider,
      Provider<ExperimentHelper> experimentHelperProvider,
      Provider<TransactionToPriceWidgetItemsMapper> transactionMapperProvider,
      Provider<TransactionToBuyerInfoMapper> transactionToBuyerInfoMapperProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.apiProvider = apiProvider;
    this.traderUseCaseProvider = traderUseCaseProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.transactionUtilProvider = transactionUtilProvider;
    this.experimentHelperProvider = experimentHelperProvider;
    this.transactionMapperProvider = transactionMapperProvider;
    this.transactionToBuyerInfoMapperProvider = transactionToBuyerInfoMapperProvider;
  }

  @Override
  public DeliveryDetailsViewModel get() {
    // The eight get calls run left to right before the constructor; if any one throws, the
    // providers already called have produced their values but no ViewModel is created.
    return newInstance(savedStateHandleProvider.get(), apiProvider.get(), traderUseCaseProvider.get(), dispatchersProvider.get(), transactionUtilProvider.get(), experimentHelperProvider.get(), transactionMapperProvider.get(), transactionToBuyerInfoMapperProvider.get());
  }

  public static DeliveryDetailsViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<DeliveryApi> apiProvider,
      Provider<FetchTraderUseCase> traderUseCaseProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider,
      Provider<TransactionUtil> transactionUtilProvider,
      Provider<ExperimentHelper> experimentHelperProvider,
      Provider<TransactionToPriceWidgetItemsMapper> transactionMapperProvider,
      Provider<TransactionToBuyerInfoMapper> transactionToBuyerInfoMapperProvider) {
    return new DeliveryDetailsViewModel_Factory(savedStateHandleProvider, apiProvider, traderUseCaseProvider, dispatchersProvider, transactionUtilProvider, experimentHelperProvider, transactionMapperProvider, transactionToBuyerInfoMapperProvider);
  }

  // The parameter order matches the ViewModel constructor; because all eight types differ, a
  // mismatch fails to compile instead of silently swapping values.
  public static DeliveryDetailsViewModel newInstance(SavedStateHandle savedStateHandle,
      DeliveryApi api, FetchTraderUseCase traderUseCase, AppCoroutineDispatchers dispatchers,
      TransactionUtil transactionUtil, ExperimentHelper experimentHelper,
      TransactionToPriceWidgetItemsMapper transactionMapper,
      TransactionToBuyerInfoMapper transactionToBuyerInfoMapper) {
    return new DeliveryDetailsViewModel(savedStateHandle, api, traderUseCase, dispatchers, transactionUtil, experimentHelper, transactionMapper, transactionToBuyerInfoMapper);
  }
}
