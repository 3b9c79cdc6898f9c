/*
 * Injects the locale and TrackingHelper into a SuccessActivity by writing its fields directly, so
 * those fields must be visible within this package. injectMembers fetches a value from each
 * provider and applies both setters, locale first. The static setters can also be called on their
 * own to set a single field.
 */
package com.norravia.delivery.checkout.success;

import com.norravia.delivery.checkout.Checkout;
import com.norravia.delivery.sectionflow.tracking.TrackingHelper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import java.util.Locale;

import javax.inject.Provider;

@QualifierMetadata("com.norravia.delivery.checkout.Checkout")
@DaggerGenerated
public final class SuccessActivity_MembersInjector implements MembersInjector<SuccessActivity> {
  private final Provider<Locale> localeProvider;

  private final Provider<TrackingHelper> trackingHelperProvider;

  public SuccessActivity_MembersInjector(Provider<Locale> localeProvider,
      Provider<TrackingHelper> trackingHelperProvider) {
    this.localeProvider = localeProvider;
    this.trackingHelperProvider = trackingHelperProvider;
  }

  public static MembersInjector<SuccessActivity> create(Provider<Locale> localeProvider,
      Provider<TrackingHelper> trackingHelperProvider) {
    return new SuccessActivity_MembersInjector(localeProvider, trackingHelperProvider);
  }

  @Override
  public void injectMembers(SuccessActivity instance) {
    // Each call asks the providers again, so injecting the same activity twice can replace its
    // fields with different objects if the bindings are not scoped.
    injectLocale(instance, localeProvider.get());
    injectTrackingHelper(instance, trackingHelperProvider.get());
  }

  @InjectedFieldSignature("com.norravia.delivery.checkout.success.SuccessActivity.locale")
  public static void injectLocale(SuccessActivity instance, Locale locale) {
    instance.locale = locale;
  }

  /**
   * The Checkout qualifier means this field takes the TrackingHelper bound under that qualifier,
   * not an unqualified one.
   */
  @InjectedFieldSignature("com.norravia.delivery.checkout.success.SuccessActivity.trackingHelper")
  @Checkout
  public static void injectTrackingHelper(SuccessActivity instance, TrackingHelper trackingHelper) {
    instance.trackingHelper = trackingHelper;
  }
}
