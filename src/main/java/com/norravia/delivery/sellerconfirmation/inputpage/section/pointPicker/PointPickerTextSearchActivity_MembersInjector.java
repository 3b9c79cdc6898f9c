/*
 * Fills the trackingHelper field of PointPickerTextSearchActivity from a Provider when Dagger
 * injects the activity. injectMembers takes one TrackingHelper from the provider on each call and
 * hands it to the static injectTrackingHelper, which writes the field directly. The field
 * therefore has to stay accessible from this package.
 */
package com.norravia.delivery.sellerconfirmation.inputpage.section.pointPicker;

import com.norravia.delivery.sectionflow.tracking.TrackingHelper;
import com.norravia.delivery.sellerconfirmation.SellerConfirmation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata("com.norravia.delivery.sellerconfirmation.SellerConfirmation")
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
    // Runs once per injection, so each activity gets whatever instance the provider returns at
    // that moment.
    injectTrackingHelper(instance, trackingHelperProvider.get());
  }

  // The SellerConfirmation qualifier selects which TrackingHelper binding feeds this field, so a
  // helper bound without that qualifier is not used here.
  @SellerConfirmation
  @InjectedFieldSignature("com.norravia.delivery.sellerconfirmation.inputpage.section.pointPicker.PointPickerTextSearchActivity.trackingHelper")
  public static void injectTrackingHelper(PointPickerTextSearchActivity instance,
      TrackingHelper trackingHelper) {
    instance.trackingHelper = trackingHelper;
  }
}
