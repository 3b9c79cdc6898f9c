/*
 * Fills the tracker, locale and googleApiKey fields of a PointPickerFragment from three providers.
 * injectMembers reads each provider once per call, in that order, and passes each value to a
 * static setter. The setters can also be called one at a time. The fields are assigned directly,
 * so they must stay visible to this package.
 */
package com.norravia.delivery.pointpicker.ui;

import com.norravia.common.util.Tracker;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import java.util.Locale;

import javax.inject.Named;
import javax.inject.Provider;

@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class PointPickerFragment_MembersInjector implements MembersInjector<PointPickerFragment> {
  private final Provider<Tracker> trackerProvider;

  private final Provider<Locale> localeProvider;

  /**
   * Supplies the String bound under the name google_api_key, as the qualifier on
   * injectGoogleApiKey states; an unqualified String binding would not match.
   */
  private final Provider<String> googleApiKeyProvider;

  public PointPickerFragment_MembersInjector(Provider<Tracker> trackerProvider,
      Provider<Locale> localeProvider, Provider<String> googleApiKeyProvider) {
    this.trackerProvider = trackerProvider;
    this.localeProvider = localeProvider;
    this.googleApiKeyProvider = googleApiKeyProvider;
  }

  public static MembersInjector<PointPickerFragment> create(Provider<Tracker> trackerProvider,
      Provider<Locale> localeProvider, Provider<String> googleApiKeyProvider) {
    return new PointPickerFragment_MembersInjector(trackerProvider, localeProvider, googleApiKeyProvider);
  }

  @Override
  public void injectMembers(PointPickerFragment instance) {
    // Calling injectMembers again reads every provider again and overwrites all three fields.
    injectTracker(instance, trackerProvider.get());
    injectLocale(instance, localeProvider.get());
    injectGoogleApiKey(instance, googleApiKeyProvider.get());
  }

  @InjectedFieldSignature("com.norravia.delivery.pointpicker.ui.PointPickerFragment.tracker")
  public static void injectTracker(PointPickerFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  @InjectedFieldSignature("com.norravia.delivery.pointpicker.ui.PointPickerFragment.locale")
  public static void injectLocale(PointPickerFragment instance, Locale locale) {
    instance.locale = locale;
  }

  @InjectedFieldSignature("com.norravia.delivery.pointpicker.ui.PointPickerFragment.googleApiKey")
  @Named("google_api_key")
  public static void injectGoogleApiKey(PointPickerFragment instance, String googleApiKey) {
    instance.googleApiKey = googleApiKey;
  }
}
