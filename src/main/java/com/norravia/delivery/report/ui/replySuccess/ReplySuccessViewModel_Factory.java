/*
 * Creates ReplySuccessViewModel instances from four dependencies: saved state, a Tracker, the
 * ClaimRepository and the FormatPrice use case. The providers are stored once through create or
 * the constructor. Each get call reads one value from every provider and passes them to
 * newInstance, which invokes the view model's constructor directly. newInstance can also build the
 * view model from values already in hand, without providers.
 */
package com.norravia.delivery.report.ui.replySuccess;

import androidx.lifecycle.SavedStateHandle;

import com.norravia.common.util.Tracker;
import com.norravia.delivery.domain.useCase.FormatPrice;
import com.norravia.delivery.report.domain.ClaimRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReplySuccessViewModel_Factory implements Factory<ReplySuccessViewModel> {
  /**
   * Each field holds a provider rather than a value, so dependencies are resolved at every get
   * call and not when the factory is built.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<ClaimRepository> claimRepositoryProvider;

  private final Provider<FormatPrice> formatPriceProvider;

  public ReplySuccessViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Tracker> trackerProvider, Provider<ClaimRepository> claimRepositoryProvider,
      Provider<FormatPrice> formatPriceProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.trackerProvider = trackerProvider;
    this.claimRepositoryProvider = claimRepositoryProvider;
    this.formatPriceProvider = formatPriceProvider;
  }

  @Override
  public ReplySuccessViewModel get() {
    // Arguments follow the constructor's order: saved state, tracker, repository, price formatter.
    // A new view model is returned on each call.
    return newInstance(savedStateHandleProvider.get(), trackerProvider.get(), claimRepositoryProvider.get(), formatPriceProvider.get());
  }

  public static ReplySuccessViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<Tracker> trackerProvider,
      Provider<ClaimRepository> claimRepositoryProvider,
      Provider<FormatPrice> formatPriceProvider) {
    return new ReplySuccessViewModel_Factory(savedStateHandleProvider, trackerProvider, claimRepositoryProvider, formatPriceProvider);
  }

  public static ReplySuccessViewModel newInstance(SavedStateHandle savedStateHandle,
      Tracker tracker, ClaimRepository claimRepository, FormatPrice formatPrice) {
    return new ReplySuccessViewModel(savedStateHandle, tracker, claimRepository, formatPrice);
  }
}
