/*
 * Assigns a TrackingHelper, qualified with SellerConfirmation, to a CityPickerActivity's
 * trackingHelper field. The injector holds one provider and asks it for a value on every
 * injectMembers call. The static injectTrackingHelper lets other code set the field without an
 * injector instance.
 */
package com.norravia.delivery.sellerconfirmation.inputpage.section.personalDetails.cityPicker;

import com.norravia.delivery.sectionflow.tracking.TrackingHelper;
import com.norravia.delivery.sellerconfirmation.SellerConfirmation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata("com.norravia.delivery.sellerconfirmation.SellerConfirmation")
@DaggerGenerated
public final class CityPickerActivity_MembersInjector implements MembersInjector<CityPickerActivity> {
  private final Provider<TrackingHelper> trackingHelperProvider;

  public CityPickerActivity_MembersInjector(Provider<TrackingHelper> trackingHelperProvider) {
    this.trackingHelperProvider = trackingHelperProvider;
  }

  public static MembersInjector<CityPickerActivity> create(
      Provider<TrackingHelper> trackingHelperProvider) {
    return new CityPickerActivity_MembersInjector(trackingHelperProvider);
  }

  @Override
  public void injectMembers(CityPickerActivity instance) {
    // Whether get() returns a new or a shared TrackingHelper depends on how the provider is bound,
    // not on this class.
    injectTrackingHelper(instance, trackingHelperProvider.get());
  }

  @InjectedFieldSignature("com.norravia.delivery.sellerconfirmation.inputpage.section.personalDetails.cityPicker.CityPickerActivity.trackingHelper")
  @SellerConfirmation
  public static void injectTrackingHelper(CityPickerActivity instance,
      TrackingHelper trackingHelper) {
    // Writes the field directly, so the field must not be private to the activity. The value is
    // not null-checked here.
    instance.trackingHelper = trackingHelper;
  }
}
