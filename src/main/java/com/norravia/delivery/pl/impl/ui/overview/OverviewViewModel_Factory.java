/*
 * Builds OverviewViewModel instances from six dependencies: a SavedStateHandle, a DeliveryApi, an
 * ExperimentHelper, AppCoroutineDispatchers, a TransactionUtil and a Tracker. The constructor
 * stores one Provider for each. get() pulls one value from every Provider and passes the six
 * values to newInstance, which calls the view model constructor, so every get() returns a new
 * OverviewViewModel. The static create and newInstance methods let callers build the factory or
 * the view model directly.
 */
package com.norravia.delivery.pl.impl.ui.overview;

import androidx.lifecycle.SavedStateHandle;

import com.norravia.common.core.helpers.ExperimentHelper;
import com.norravia.common.domain.AppCoroutineDispatchers;
import com.norravia.common.util.Tracker;
import com.norravia.delivery.pl.impl.data.remote.DeliveryApi;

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
    "rawtypes"
})
public final class OverviewViewModel_Factory implements Factory<OverviewViewModel> {
  // The SavedStateHandle arrives through a Provider like the other arguments, so the view model
  // receives whatever handle that Provider returns at the moment get() runs.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<DeliveryApi> deliveryApiProvider;

  private final Provider<ExperimentHelper> experimentHelperProvider;

  private final Provider<AppCoroutineDispatchers> dispatchersProvider;

  // TransactionUtil has no import, so it resolves to a type in this same package.
  private final Provider<TransactionUtil> transactionUtilProvider;

  private final Provider<Tracker> trackerProvider;

  public OverviewViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DeliveryApi> deliveryApiProvider,
      Provider<ExperimentHelper> experimentHelperProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider,
      Provider<TransactionUtil> transactionUtilProvider, Provider<Tracker> trackerProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.deliveryApiProvider = deliveryApiProvider;
    this.experimentHelperProvider = experimentHelperProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.transactionUtilProvider = transactionUtilProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public OverviewViewModel get() {
    // The argument order must match the OverviewViewModel constructor: saved state handle,
    // DeliveryApi, ExperimentHelper, dispatchers, TransactionUtil, Tracker. Swapping two of them
    // with the same type would still compile.
    return newInstance(savedStateHandleProvider.get(), deliveryApiProvider.get(), experimentHelperProvider.get(), dispatchersProvider.get(), transactionUtilProvider.get(), trackerProvider.get());
  }

  public static OverviewViewModel_Factory create(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DeliveryApi> deliveryApiProvider,
      Provider<ExperimentHelper> experimentHelperProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider,
      Provider<TransactionUtil> transactionUtilProvider, Provider<Tracker> trackerProvider) {
    return new OverviewViewModel_Factory(savedStateHandleProvider, deliveryApiProvider, experimentHelperProvider, dispatchersProvider, transactionUtilProvider, trackerProvider);
  }

  public static OverviewViewModel newInstance(SavedStateHandle savedStateHandle,
      DeliveryApi deliveryApi, ExperimentHelper experimentHelper,
      AppCoroutineDispatchers dispatchers, TransactionUtil transactionUtil, Tracker tracker) {
    return new OverviewViewModel(savedStateHandle, deliveryApi, experimentHelper, dispatchers, transactionUtil, tracker);
  }
}
