/*
 * Sets the tracker field of a CheckoutConfirmationActivity from a Tracker provider. injectMembers
 * reads one Tracker per call and hands it to the static injectTracker, which can also be called
 * directly with a Tracker already at hand.
 */
package com.norravia.delivery.pl.impl.ui.buyer.checkout.confirmation;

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
public final class CheckoutConfirmationActivity_MembersInjector implements MembersInjector<CheckoutConfirmationActivity> {
  private final Provider<Tracker> trackerProvider;

  public CheckoutConfirmationActivity_MembersInjector(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<CheckoutConfirmationActivity> create(
      Provider<Tracker> trackerProvider) {
    return new CheckoutConfirmationActivity_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(CheckoutConfirmationActivity instance) {
    // Calls get on every injection, so whether two activities share a Tracker depends on how the
    // provider is bound.
    injectTracker(instance, trackerProvider.get());
  }

  @InjectedFieldSignature("com.norravia.delivery.pl.impl.ui.buyer.checkout.confirmation.CheckoutConfirmationActivity.tracker")
  public static void injectTracker(CheckoutConfirmationActivity instance, Tracker tracker) {
    // Assigns the field directly from another class, so the activity's tracker field cannot be
    // private.
    instance.tracker = tracker;
  }
}
