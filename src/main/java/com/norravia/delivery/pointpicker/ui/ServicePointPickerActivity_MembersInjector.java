/*
 * Sets the tracker, locale and googleApiKey fields of a ServicePointPickerActivity, using the same
 * three bindings as the fragment injector. injectMembers asks each provider for a value on every
 * call, tracker first and googleApiKey last. It writes each value through a static method that
 * assigns the field directly, so those fields cannot be private.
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
public final class ServicePointPickerActivity_MembersInjector implements MembersInjector<ServicePointPickerActivity> {
  private final Provider<Tracker> trackerProvider;

  private final Provider<Locale> localeProvider;

  private final Provider<String> googleApiKeyProvider;

  /**
   * Providers are stored, not resolved, so nothing is fetched until injectMembers runs.
   */
  public ServicePointPickerActivity_MembersInjector(Provider<Tracker> trackerProvider,
      Provider<Locale> localeProvider, Provider<String> googleApiKeyProvider) {
    this.trackerProvider = trackerProvider;
    this.localeProvider = localeProvider;
    this.googleApiKeyProvider = googleApiKeyProvider;
  }

  public static MembersInjector<ServicePointPickerActivity> create(
      Provider<Tracker> trackerProvider, Provider<Locale> localeProvider,
      Provider<String> googleApiKeyProvider) {
    return new ServicePointPickerActivity_MembersInjector(trackerProvider, localeProvider, googleApiKeyProvider);
  }

  @Override
  public void injectMembers(ServicePointPickerActivity instance) {
    injectTracker(instance, trackerProvider.get());
    injectLocale(instance, localeProvider.get());
    // Assignments happen one after another, so a failure in an earlier provider leaves the later
    // fields unset.
    injectGoogleApiKey(instance, googleApiKeyProvider.get());
  }

  @InjectedFieldSignature("com.norravia.delivery.pointpicker.ui.ServicePointPickerActivity.tracker")
  public static void injectTracker(ServicePointPickerActivity instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  @InjectedFieldSignature("com.norravia.delivery.pointpicker.ui.ServicePointPickerActivity.locale")
  public static void injectLocale(ServicePointPickerActivity instance, Locale locale) {
    instance.locale = locale;
  }

  /**
   * The Named qualifier ties this parameter to the String bound as google_api_key rather than to
   * any other String binding.
   */
  @InjectedFieldSignature("com.norravia.delivery.pointpicker.ui.ServicePointPickerActivity.googleApiKey")
  @Named("google_api_key")
  public static void injectGoogleApiKey(ServicePointPickerActivity instance, String googleApiKey) {
    instance.googleApiKey = googleApiKey;
  }
}
