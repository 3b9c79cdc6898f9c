/*
 * Fills the three injected fields of ServicePointPickerActivity: a Tracker, a Locale and a String
 * qualified as google_api_key. injectMembers reads each provider once and assigns the values
 * through static setters, in the order tracker, locale, key. The setters write the fields
 * directly, so the language requires those fields to be visible from this package and not private.
 */
package com.norravia.delivery.pl.impl.ui.point.picker;

import com.norravia.common.util.Tracker;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import java.util.Locale;

import javax.inject.Named;
import javax.inject.Provider;

@QualifierMetadata({
    "javax.inject.Named"
})
@DaggerGenerated
public final class ServicePointPickerActivity_MembersInjector implements MembersInjector<ServicePointPickerActivity> {
  private final Provider<Tracker> trackerProvider;

  private final Provider<Locale> localeProvider;

  // Resolved from the binding qualified @Named("google_api_key"), not from an unqualified String
  // binding.
  private final Provider<String> googleApiKeyProvider;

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
    // Providers are read on every injection, so two activities get distinct Tracker or Locale
    // objects unless those bindings are scoped.
    injectTracker(instance, trackerProvider.get());
    injectLocale(instance, localeProvider.get());
    injectGoogleApiKey(instance, googleApiKeyProvider.get());
  }

  // InjectedFieldSignature records which field this setter targets. The static form lets other
  // code inject an already resolved value without a provider.
  @InjectedFieldSignature("com.norravia.delivery.pl.impl.ui.point.picker.ServicePointPickerActivity.tracker")
  public static void injectTracker(ServicePointPickerActivity instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  @InjectedFieldSignature("com.norravia.delivery.pl.impl.ui.point.picker.ServicePointPickerActivity.locale")
  public static void injectLocale(ServicePointPickerActivity instance, Locale locale) {
    instance.locale = locale;
  }

  @InjectedFieldSignature("com.norravia.delivery.pl.impl.ui.point.picker.ServicePointPickerActivity.googleApiKey")
  @Named("google_api_key")
  public static void injectGoogleApiKey(ServicePointPickerActivity instance,
      String googleApiKey) {
    instance.googleApiKey = googleApiKey;
  }
}
