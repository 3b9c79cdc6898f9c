/*
 * Creates SuccessViewModel instances from four dependency providers held by the factory. get()
 * pulls one value from each provider in constructor order and passes them to newInstance, which
 * only calls the view model constructor. create() builds the factory from the same providers. The
 * Checkout qualifier in the metadata means at least one of these dependencies is bound under that
 * qualifier rather than by type alone.
 */
package com.norravia.delivery.checkout.success;

import androidx.lifecycle.SavedStateHandle;

import com.norravia.common.core.android.CloseableCoroutineScope;
import com.norravia.common.core.helpers.UserSession;
import com.norravia.delivery.sectionflow.tracking.TrackingHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("com.norravia.delivery.checkout.Checkout")
@DaggerGenerated
public final class SuccessViewModel_Factory implements Factory<SuccessViewModel> {
  private final Provider<CloseableCoroutineScope> coroutineScopeProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<TrackingHelper> trackingHelperProvider;

  public SuccessViewModel_Factory(Provider<CloseableCoroutineScope> coroutineScopeProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<UserSession> userSessionProvider,
      Provider<TrackingHelper> trackingHelperProvider) {
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.userSessionProvider = userSessionProvider;
    this.trackingHelperProvider = trackingHelperProvider;
  }

  @Override
  public SuccessViewModel get() {
    // Every call builds a new view model, but it may reuse dependency objects, depending on how
    // each provider is bound.
    return newInstance(coroutineScopeProvider.get(), savedStateHandleProvider.get(), userSessionProvider.get(), trackingHelperProvider.get());
  }

  public static SuccessViewModel_Factory create(
      Provider<CloseableCoroutineScope> coroutineScopeProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<UserSession> userSessionProvider,
      Provider<TrackingHelper> trackingHelperProvider) {
    return new SuccessViewModel_Factory(coroutineScopeProvider, savedStateHandleProvider, userSessionProvider, trackingHelperProvider);
  }

  /**
   * Takes values that are already resolved, so a caller outside the provider graph can build the
   * view model directly.
   */
  public static SuccessViewModel newInstance(CloseableCoroutineScope coroutineScope,
      SavedStateHandle savedStateHandle, UserSession userSession, TrackingHelper trackingHelper) {
    return new SuccessViewModel(coroutineScope, savedStateHandle, userSession, trackingHelper);
  }
}
