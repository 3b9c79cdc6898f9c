/*
 * Supplies the TrackingHelper bound under the SellerRejection qualifier by passing a Tracker to
 * SellerRejectionModule.Companion.provideSellerTrackerHelper. It mirrors the buyer tracker
 * factory, and the qualifier alone picks which helper an injection site receives.
 */
package com.norravia.delivery.orderrejection;

import com.norravia.common.util.Tracker;
import com.norravia.delivery.orderrejection.tracking.TrackingHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.norravia.delivery.orderrejection.SellerRejection")
@DaggerGenerated
public final class SellerRejectionModule_Companion_ProvideSellerTrackerHelperFactory implements Factory<TrackingHelper> {
  private final Provider<Tracker> trackerProvider;

  public SellerRejectionModule_Companion_ProvideSellerTrackerHelperFactory(
      Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public TrackingHelper get() {
    // A Tracker is taken from the provider on every call.
    return provideSellerTrackerHelper(trackerProvider.get());
  }

  public static SellerRejectionModule_Companion_ProvideSellerTrackerHelperFactory create(
      Provider<Tracker> trackerProvider) {
    return new SellerRejectionModule_Companion_ProvideSellerTrackerHelperFactory(trackerProvider);
  }

  public static TrackingHelper provideSellerTrackerHelper(Tracker tracker) {
    // A null from the module method raises NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(SellerRejectionModule.Companion.provideSellerTrackerHelper(tracker));
  }
}
