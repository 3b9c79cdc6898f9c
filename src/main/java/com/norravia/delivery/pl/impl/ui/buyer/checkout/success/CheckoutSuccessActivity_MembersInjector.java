/*
 * Sets the tracker field of a CheckoutSuccessActivity: injectMembers reads one Tracker from the
 * provider per call and passes it to the static injectTracker, which can also be called directly
 * with a ready Tracker.
 */
package com.norravia.delivery.pl.impl.ui.buyer.checkout.success;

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
public final class CheckoutSuccessActivity_MembersInjector implements MembersInjector<CheckoutSuccessActivity> {
  private final Provider<Tracker> trackerProvider;

  public CheckoutSuccessActivity_MembersInjector(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<CheckoutSuccessActivity> create(Provider<Tracker> trackerProvider) {
    return new CheckoutSuccessActivity_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(CheckoutSuccessActivity instance) {
    // Calls get on every injection, so sharing of the Tracker across activities depends on the
    // provider's binding.
    injectTracker(instance, trackerProvider.get());
  }

  @InjectedFieldSignature("com.norravia.delivery.pl.impl.ui.buyer.checkout.success.CheckoutSuccessActivity.tracker")
  public static void injectTracker(CheckoutSuccessActivity instance, Tracker tracker) {
    // Direct field write from another class, so the activity's tracker field must be at least
    // package-visible.
    instance.tracker = tracker;
  }
}
