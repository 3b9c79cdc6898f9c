/*
 * Fills the activity's trackingHelper field, under the @SellerConfirmation qualifier, from a
 * TrackingHelper provider. injectMembers asks the provider for a value on each call and writes it
 * through the static injectTrackingHelper, which can also be called on its own with an already
 * resolved helper.
 */
package com.norravia.delivery.sellerconfirmation.dateTimePicker;

import com.norravia.delivery.sectionflow.tracking.TrackingHelper;
import com.norravia.delivery.sellerconfirmation.SellerConfirmation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata("com.norravia.delivery.sellerconfirmation.SellerConfirmation")
@DaggerGenerated
public final class SellerConfirmationDateTimePickerActivity_MembersInjector implements MembersInjector<SellerConfirmationDateTimePickerActivity> {
  private final Provider<TrackingHelper> trackingHelperProvider;

  public SellerConfirmationDateTimePickerActivity_MembersInjector(
      Provider<TrackingHelper> trackingHelperProvider) {
    this.trackingHelperProvider = trackingHelperProvider;
  }

  public static MembersInjector<SellerConfirmationDateTimePickerActivity> create(
      Provider<TrackingHelper> trackingHelperProvider) {
    return new SellerConfirmationDateTimePickerActivity_MembersInjector(trackingHelperProvider);
  }

  @Override
  public void injectMembers(SellerConfirmationDateTimePickerActivity instance) {
    // Whether each call gets a new helper or a shared one depends on how the provider's binding is
    // scoped.
    injectTrackingHelper(instance, trackingHelperProvider.get());
  }

  @InjectedFieldSignature("com.norravia.delivery.sellerconfirmation.dateTimePicker.SellerConfirmationDateTimePickerActivity.trackingHelper")
  @SellerConfirmation
  public static void injectTrackingHelper(SellerConfirmationDateTimePickerActivity instance,
      TrackingHelper trackingHelper) {
    // Writes the field directly from another class, so trackingHelper must stay non-private in the
    // activity.
    instance.trackingHelper = trackingHelper;
  }
}
