/*
 * Fills the trackingHelper field of a CheckoutDateTimePickerActivity with the TrackingHelper bound
 * under the Checkout qualifier. injectMembers takes one value from the stored Provider and passes
 * it to the static injectTrackingHelper, which assigns the field.
 */
package com.norravia.delivery.checkout.dateTimePicker;

import com.norravia.delivery.checkout.Checkout;
import com.norravia.delivery.sectionflow.tracking.TrackingHelper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata("com.norravia.delivery.checkout.Checkout")
@DaggerGenerated
public final class CheckoutDateTimePickerActivity_MembersInjector implements MembersInjector<CheckoutDateTimePickerActivity> {
  private final Provider<TrackingHelper> trackingHelperProvider;

  public CheckoutDateTimePickerActivity_MembersInjector(
      Provider<TrackingHelper> trackingHelperProvider) {
    this.trackingHelperProvider = trackingHelperProvider;
  }

  public static MembersInjector<CheckoutDateTimePickerActivity> create(
      Provider<TrackingHelper> trackingHelperProvider) {
    return new CheckoutDateTimePickerActivity_MembersInjector(trackingHelperProvider);
  }

  @Override
  public void injectMembers(CheckoutDateTimePickerActivity instance) {
    // The provider is read at injection time, not when the injector is built, so creating the
    // injector does not build a TrackingHelper.
    injectTrackingHelper(instance, trackingHelperProvider.get());
  }

  @InjectedFieldSignature("com.norravia.delivery.checkout.dateTimePicker.CheckoutDateTimePickerActivity.trackingHelper")
  @Checkout
  public static void injectTrackingHelper(CheckoutDateTimePickerActivity instance,
      TrackingHelper trackingHelper) {
    // A direct assignment, so the field must be reachable from this package. A second call
    // overwrites the first value.
    instance.trackingHelper = trackingHelper;
  }
}
