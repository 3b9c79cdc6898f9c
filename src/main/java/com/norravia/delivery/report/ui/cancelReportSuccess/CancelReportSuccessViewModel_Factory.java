/*
 * Builds CancelReportSuccessViewModel from three providers that create stores. Each get fetches a
 * SavedStateHandle, a Tracker and a ClaimRepository and passes them in that order to newInstance,
 * which calls the constructor. Nothing is cached, so every get returns a new view model.
 */
package com.norravia.delivery.report.ui.cancelReportSuccess;

import androidx.lifecycle.SavedStateHandle;

import com.norravia.common.util.Tracker;
import com.norravia.delivery.report.domain.ClaimRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CancelReportSuccessViewModel_Factory implements Factory<CancelReportSuccessViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<ClaimRepository> claimRepositoryProvider;

  public CancelReportSuccessViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<Tracker> trackerProvider,
      Provider<ClaimRepository> claimRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.trackerProvider = trackerProvider;
    this.claimRepositoryProvider = claimRepositoryProvider;
  }

  @Override
  public CancelReportSuccessViewModel get() {
    // All three providers are asked on each call. Each dependency is whatever instance that
    // provider's scope yields at that moment.
    return newInstance(savedStateHandleProvider.get(), trackerProvider.get(), claimRepositoryProvider.get());
  }

  public static CancelReportSuccessViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<Tracker> trackerProvider,
      Provider<ClaimRepository> claimRepositoryProvider) {
    return new CancelReportSuccessViewModel_Factory(savedStateHandleProvider, trackerProvider, claimRepositoryProvider);
  }

  /**
   * Static, so callers holding ready values can skip the providers. Parameter order mirrors the
   * view model constructor.
   */
  public static CancelReportSuccessViewModel newInstance(SavedStateHandle savedStateHandle,
      Tracker tracker, ClaimRepository claimRepository) {
    return new CancelReportSuccessViewModel(savedStateHandle, tracker, claimRepository);
  }
}
