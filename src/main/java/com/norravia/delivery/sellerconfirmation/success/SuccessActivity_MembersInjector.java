/*
 * Fills the locale and trackingHelper fields of a SuccessActivity from two providers.
 * injectMembers resolves each provider once and hands the values to static setters that assign the
 * fields directly. Those fields must therefore stay non-private and visible within this package.
 * The tracking helper is the one bound under the SellerConfirmation qualifier, as the annotation
 * on its setter records.
 */
package com.norravia.delivery.sellerconfirmation.success;

import com.norravia.delivery.sectionflow.tracking.TrackingHelper;
import com.norravia.delivery.sellerconfirmation.SellerConfirmation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import java.util.Locale;

import javax.inject.Provider;

@QualifierMetadata("com.norravia.delivery.sellerconfirmation.SellerConfirmation")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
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
    // Locale is assigned before the tracking helper; neither setter reads the other field, so
    // swapping the order would not change the result.
    injectLocale(instance, localeProvider.get());
    injectTrackingHelper(instance, trackingHelperProvider.get());
  }

  @InjectedFieldSignature("com.norravia.delivery.sellerconfirmation.success.SuccessActivity.locale")
  public static void injectLocale(SuccessActivity instance, Locale locale) {
    instance.locale = locale;
  }

  @InjectedFieldSignature("com.norravia.delivery.sellerconfirmation.success.SuccessActivity.trackingHelper")
  @SellerConfirmation
  public static void injectTrackingHelper(SuccessActivity instance, TrackingHelper trackingHelper) {
    instance.trackingHelper = trackingHelper;
  }
}
