/*
 * Fills the tracker field of a SellerTakeRateInfoBottomSheet. The constructor or create stores the
 * tracker provider. injectMembers calls get once per injection and passes the value to the static
 * injectTracker, which assigns the field directly, so that field cannot be private.
 */
package com.norravia.delivery.pl.impl.ui.overview.details;

import com.norravia.common.util.Tracker;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SellerTakeRateInfoBottomSheet_MembersInjector implements MembersInjector<SellerTakeRateInfoBottomSheet> {
  private final Provider<Tracker> trackerProvider;

  public SellerTakeRateInfoBottomSheet_MembersInjector(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<SellerTakeRateInfoBottomSheet> create(
      Provider<Tracker> trackerProvider) {
    return new SellerTakeRateInfoBottomSheet_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(SellerTakeRateInfoBottomSheet instance) {
    // A fresh get on every call; if the provider throws, the tracker field keeps its earlier
    // value.
    injectTracker(instance, trackerProvider.get());
  }

  @InjectedFieldSignature("com.norravia.delivery.pl.impl.ui.overview.details.SellerTakeRateInfoBottomSheet.tracker")
  public static void injectTracker(SellerTakeRateInfoBottomSheet instance, Tracker tracker) {
    instance.tracker = tracker;
  }
}
