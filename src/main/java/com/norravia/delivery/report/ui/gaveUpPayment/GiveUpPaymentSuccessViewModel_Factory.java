/*
 * Creates GiveUpPaymentSuccessViewModel instances from two dependencies, the saved-state handle
 * and a Tracker. The providers passed to create or the constructor are kept as they are. Each get
 * pulls one value from each provider and hands both to newInstance, which calls the view model's
 * constructor.
 */
package com.norravia.delivery.report.ui.gaveUpPayment;

import androidx.lifecycle.SavedStateHandle;

import com.norravia.common.util.Tracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GiveUpPaymentSuccessViewModel_Factory implements Factory<GiveUpPaymentSuccessViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<Tracker> trackerProvider;

  public GiveUpPaymentSuccessViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Tracker> trackerProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public GiveUpPaymentSuccessViewModel get() {
    // Providers are read in constructor-parameter order, saved state first and tracker second, and
    // a new view model is returned on each call.
    return newInstance(savedStateHandleProvider.get(), trackerProvider.get());
  }

  public static GiveUpPaymentSuccessViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<Tracker> trackerProvider) {
    return new GiveUpPaymentSuccessViewModel_Factory(savedStateHandleProvider, trackerProvider);
  }

  public static GiveUpPaymentSuccessViewModel newInstance(SavedStateHandle savedStateHandle,
      Tracker tracker) {
    return new GiveUpPaymentSuccessViewModel(savedStateHandle, tracker);
  }
}
