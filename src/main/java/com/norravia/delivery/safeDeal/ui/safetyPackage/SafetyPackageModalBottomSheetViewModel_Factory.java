/*
 * Builds SafetyPackageModalBottomSheetViewModel from a SafeDealLegalDocProvider and a Tracker.
 * create stores the two providers through the constructor. Each get then pulls one value from each
 * provider and passes both to newInstance, which calls the view model constructor, so every get
 * yields a new view model.
 */
package com.norravia.delivery.safeDeal.ui.safetyPackage;

import com.norravia.common.util.Tracker;
import com.norravia.delivery.SafeDealLegalDocProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SafetyPackageModalBottomSheetViewModel_Factory implements Factory<SafetyPackageModalBottomSheetViewModel> {
  private final Provider<SafeDealLegalDocProvider> safeDealLegalDocProvider;

  private final Provider<Tracker> trackerProvider;

  public SafetyPackageModalBottomSheetViewModel_Factory(
      Provider<SafeDealLegalDocProvider> safeDealLegalDocProvider,
      Provider<Tracker> trackerProvider) {
    this.safeDealLegalDocProvider = safeDealLegalDocProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public SafetyPackageModalBottomSheetViewModel get() {
    // Java evaluates arguments left to right, so the legal-doc provider is asked before the
    // tracker. If the first provider throws, the tracker is never requested.
    return newInstance(safeDealLegalDocProvider.get(), trackerProvider.get());
  }

  public static SafetyPackageModalBottomSheetViewModel_Factory create(
      Provider<SafeDealLegalDocProvider> safeDealLegalDocProvider,
      Provider<Tracker> trackerProvider) {
    return new SafetyPackageModalBottomSheetViewModel_Factory(safeDealLegalDocProvider, trackerProvider);
  }

  /**
   * Static path for callers that already hold both dependencies; it bypasses the providers
   * entirely.
   */
  public static SafetyPackageModalBottomSheetViewModel newInstance(
      SafeDealLegalDocProvider safeDealLegalDocProvider, Tracker tracker) {
    return new SafetyPackageModalBottomSheetViewModel(safeDealLegalDocProvider, tracker);
  }
}
