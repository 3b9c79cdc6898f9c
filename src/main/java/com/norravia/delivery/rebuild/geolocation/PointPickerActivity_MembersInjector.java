/*
 * Fills the injected fields of a PointPickerActivity: the Locale, the Tracker, the event and page
 * tracking factories, and a String qualified by the name google_api_key. injectMembers reads each
 * provider once per call and assigns the values in a fixed order through static setters. Those
 * setters write the fields directly, so the fields must stay visible within this package. Each
 * static setter can also be called alone, to set one field without touching the others.
 */
package com.norravia.delivery.rebuild.geolocation;

import com.norravia.common.util.Tracker;
import com.norravia.delivery.rebuild.geolocation.tracking.TrackEventFactory;
import com.norravia.delivery.rebuild.geolocation.tracking.TrackPageFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import java.util.Locale;

import javax.inject.Named;
import javax.inject.Provider;

@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class PointPickerActivity_MembersInjector implements MembersInjector<PointPickerActivity> {
  private final Provider<Locale> localeProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<TrackEventFactory> trackEventFactoryProvider;

  private final Provider<TrackPageFactory> trackPageFactoryProvider;

  // Bound under the google_api_key name. Dagger matches this provider only to a String binding
  // carrying that same Named qualifier, never to an unqualified String.
  private final Provider<String> googleApiKeyProvider;

  public PointPickerActivity_MembersInjector(Provider<Locale> localeProvider,
      Provider<Tracker> trackerProvider, Provider<TrackEventFactory> trackEventFactoryProvider,
      Provider<TrackPageFactory> trackPageFactoryProvider,
      Provider<String> googleApiKeyProvider) {
    this.localeProvider = localeProvider;
    this.trackerProvider = trackerProvider;
    this.trackEventFactoryProvider = trackEventFactoryProvider;
    this.trackPageFactoryProvider = trackPageFactoryProvider;
    this.googleApiKeyProvider = googleApiKeyProvider;
  }

  // Returns the MembersInjector interface type, so callers depend only on injectMembers and not on
  // this concrete class.
  public static MembersInjector<PointPickerActivity> create(
      Provider<Locale> localeProvider, Provider<Tracker> trackerProvider,
      Provider<TrackEventFactory> trackEventFactoryProvider,
      Provider<TrackPageFactory> trackPageFactoryProvider,
      Provider<String> googleApiKeyProvider) {
    return new PointPickerActivity_MembersInjector(localeProvider, trackerProvider, trackEventFactoryProvider, trackPageFactoryProvider, googleApiKeyProvider);
  }

  @Override
  public void injectMembers(PointPickerActivity instance) {
    // Providers are read at injection time, not in the constructor. A provider that yields a new
    // object per call therefore gives each activity instance its own value.
    injectLocale(instance, localeProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectTrackEventFactory(instance, trackEventFactoryProvider.get());
    injectTrackPageFactory(instance, trackPageFactoryProvider.get());
    injectGoogleApiKey(instance, googleApiKeyProvider.get());
  }

  @InjectedFieldSignature("com.norravia.delivery.rebuild.geolocation.PointPickerActivity.locale")
  public static void injectLocale(PointPickerActivity instance, Locale locale) {
    instance.locale = locale;
  }

  @InjectedFieldSignature("com.norravia.delivery.rebuild.geolocation.PointPickerActivity.tracker")
  public static void injectTracker(PointPickerActivity instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  @InjectedFieldSignature("com.norravia.delivery.rebuild.geolocation.PointPickerActivity.trackEventFactory")
  public static void injectTrackEventFactory(PointPickerActivity instance,
      TrackEventFactory trackEventFactory) {
    instance.trackEventFactory = trackEventFactory;
  }

  @InjectedFieldSignature("com.norravia.delivery.rebuild.geolocation.PointPickerActivity.trackPageFactory")
  public static void injectTrackPageFactory(PointPickerActivity instance,
      TrackPageFactory trackPageFactory) {
    instance.trackPageFactory = trackPageFactory;
  }

  // The Named annotation on this setter records which qualified binding the value must come from.
  // A direct caller should pass the string bound under that name.
  @Named("google_api_key")
  @InjectedFieldSignature("com.norravia.delivery.rebuild.geolocation.PointPickerActivity.googleApiKey")
  public static void injectGoogleApiKey(PointPickerActivity instance, String googleApiKey) {
    instance.googleApiKey = googleApiKey;
  }
}
