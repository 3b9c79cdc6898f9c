/*
 * Builds HowReturnsWorkViewModel from a legal-document provider and a tracker. The constructor and
 * create() only store the two providers. get() resolves both on each call and passes them to
 * newInstance, which calls the view model's constructor. newInstance also lets callers that
 * already hold both dependencies skip the providers.
 */
package com.norravia.delivery.returns.ui.howReturnsWork;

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
public final class HowReturnsWorkViewModel_Factory implements Factory<HowReturnsWorkViewModel> {
  private final Provider<SafeDealLegalDocProvider> safeDealLegalDocProvider;

  private final Provider<Tracker> trackerProvider;

  public HowReturnsWorkViewModel_Factory(
      Provider<SafeDealLegalDocProvider> safeDealLegalDocProvider,
      Provider<Tracker> trackerProvider) {
    this.safeDealLegalDocProvider = safeDealLegalDocProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public HowReturnsWorkViewModel get() {
    // Providers are read here, not when the factory is built, so whether each value is shared or
    // new is decided by the provider.
    return newInstance(safeDealLegalDocProvider.get(), trackerProvider.get());
  }

  public static HowReturnsWorkViewModel_Factory create(
      Provider<SafeDealLegalDocProvider> safeDealLegalDocProvider,
      Provider<Tracker> trackerProvider) {
    return new HowReturnsWorkViewModel_Factory(safeDealLegalDocProvider, trackerProvider);
  }

  public static HowReturnsWorkViewModel newInstance(SafeDealLegalDocProvider safeDealLegalDocProvider,
      Tracker tracker) {
    return new HowReturnsWorkViewModel(safeDealLegalDocProvider, tracker);
  }
}
