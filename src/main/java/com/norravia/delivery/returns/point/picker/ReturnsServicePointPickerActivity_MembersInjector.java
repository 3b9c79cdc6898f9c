/*
 * Sets the picker activity's three injected fields (tracker, locale and the API key string) from
 * providers held since construction. injectMembers asks each provider for one value per call, in
 * that order. It hands each value to a static setter that writes the field directly, so those
 * fields must not be private.
 */
package com.norravia.delivery.returns.point.picker;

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
public final class ReturnsServicePointPickerActivity_MembersInjector implements MembersInjector<ReturnsServicePointPickerActivity> {
  private final Provider<Tracker> trackerProvider;

  private final Provider<Locale> localeProvider;

  // Supplies the string bound under the name google_api_key; the Named qualifier on
  // injectGoogleApiKey marks which binding it is drawn from.
  private final Provider<String> googleApiKeyProvider;

  public ReturnsServicePointPickerActivity_MembersInjector(Provider<Tracker> trackerProvider,
      Provider<Locale> localeProvider, Provider<String> googleApiKeyProvider) {
    this.trackerProvider = trackerProvider;
    this.localeProvider = localeProvider;
    this.googleApiKeyProvider = googleApiKeyProvider;
  }

  public static MembersInjector<ReturnsServicePointPickerActivity> create(
      Provider<Tracker> trackerProvider, Provider<Locale> localeProvider,
      Provider<String> googleApiKeyProvider) {
    return new ReturnsServicePointPickerActivity_MembersInjector(trackerProvider, localeProvider, googleApiKeyProvider);
  }

  // Every call asks the providers again. Whether the activity shares an object with other users
  // depends on how each binding is scoped, not on this class.
  @Override
  public void injectMembers(ReturnsServicePointPickerActivity instance) {
    injectTracker(instance, trackerProvider.get());
    injectLocale(instance, localeProvider.get());
    injectGoogleApiKey(instance, googleApiKeyProvider.get());
  }

  @InjectedFieldSignature("com.norravia.delivery.returns.point.picker.ReturnsServicePointPickerActivity.tracker")
  public static void injectTracker(ReturnsServicePointPickerActivity instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  @InjectedFieldSignature("com.norravia.delivery.returns.point.picker.ReturnsServicePointPickerActivity.locale")
  public static void injectLocale(ReturnsServicePointPickerActivity instance, Locale locale) {
    instance.locale = locale;
  }

  // The static setters let callers that already hold a value set one field without building this
  // class or any provider.
  @InjectedFieldSignature("com.norravia.delivery.returns.point.picker.ReturnsServicePointPickerActivity.googleApiKey")
  @Named("google_api_key")
  public static void injectGoogleApiKey(ReturnsServicePointPickerActivity instance,
      String googleApiKey) {
    instance.googleApiKey = googleApiKey;
  }
}
