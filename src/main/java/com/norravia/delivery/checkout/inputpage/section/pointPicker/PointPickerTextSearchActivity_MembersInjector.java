/*
 * Fills PointPickerTextSearchActivity's trackingHelper field with a TrackingHelper qualified by
 * Checkout. injectMembers takes one value from the provider per call and routes it through the
 * static injectTrackingHelper. Components can also call that static method directly with a value
 * they already hold.
 */
package com.norravia.delivery.checkout.inputpage.section.pointPicker;

import com.norravia.delivery.checkout.Checkout;
import com.norravia.delivery.sectionflow.tracking.TrackingHelper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata("com.norravia.delivery.checkout.Checkout")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PointPickerTextSearchActivity_MembersInjector implements MembersInjector<PointPickerTextSearchActivity> {
  private final Provider<TrackingHelper> trackingHelperProvider;

  public PointPickerTextSearchActivity_MembersInjector(
      Provider<TrackingHelper> trackingHelperProvider) {
    this.trackingHelperProvider = trackingHelperProvider;
  }

  public static MembersInjector<PointPickerTextSearchActivity> create(
      Provider<TrackingHelper> trackingHelperProvider) {
    return new PointPickerTextSearchActivity_MembersInjector(trackingHelperProvider);
  }

  @Override
  public void injectMembers(PointPickerTextSearchActivity instance) {
    injectTrackingHelper(instance, trackingHelperProvider.get());
  }

  @InjectedFieldSignature("com.norravia.delivery.checkout.inputpage.section.pointPicker.PointPickerTextSearchActivity.trackingHelper")
  @Checkout
  public static void injectTrackingHelper(PointPickerTextSearchActivity instance,
      TrackingHelper trackingHelper) {
    // Assigns the field directly, so it must be reachable from this package, and any earlier value
    // is replaced.
    instance.trackingHelper = trackingHelper;
  }
}
