/*
 * Supplies the TrackingHelper bound under the BuyerRejection qualifier by passing a Tracker from
 * its Provider to SellerRejectionModule.Companion.provideBuyerTrackerHelper. A new call to the
 * module method is made on every get(); the Singleton scope is only recorded in metadata here.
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
@QualifierMetadata("com.norravia.delivery.orderrejection.BuyerRejection")
@DaggerGenerated
public final class SellerRejectionModule_Companion_ProvideBuyerTrackerHelperFactory implements Factory<TrackingHelper> {
  private final Provider<Tracker> trackerProvider;

  public SellerRejectionModule_Companion_ProvideBuyerTrackerHelperFactory(
      Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  @Override
  public TrackingHelper get() {
    // The Tracker is fetched fresh for each call rather than stored.
    return provideBuyerTrackerHelper(trackerProvider.get());
  }

  public static SellerRejectionModule_Companion_ProvideBuyerTrackerHelperFactory create(
      Provider<Tracker> trackerProvider) {
    return new SellerRejectionModule_Companion_ProvideBuyerTrackerHelperFactory(trackerProvider);
  }

  public static TrackingHelper provideBuyerTrackerHelper(Tracker tracker) {
    // A null result from the module method raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(SellerRejectionModule.Companion.provideBuyerTrackerHelper(tracker));
  }
}
