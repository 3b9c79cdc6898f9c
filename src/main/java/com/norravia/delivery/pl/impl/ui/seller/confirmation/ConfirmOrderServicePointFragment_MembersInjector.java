/*
 * Fills three fields on the order confirmation fragment: a Tracker, a Locale and a String API key.
 * injectMembers resolves the providers in that order and hands each value to its static setter,
 * which assigns the field directly. The key comes from the String binding qualified with
 * Named("google_api_key"), so an unqualified String binding would not satisfy it.
 */
package com.norravia.delivery.pl.impl.ui.seller.confirmation;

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
public final class ConfirmOrderServicePointFragment_MembersInjector implements MembersInjector<ConfirmOrderServicePointFragment> {
  private final Provider<Tracker> trackerProvider;

  private final Provider<Locale> localeProvider;

  // Supplies the String bound under the google_api_key name, which is why the class-level
  // qualifier metadata lists Named.
  private final Provider<String> googleApiKeyProvider;

  public ConfirmOrderServicePointFragment_MembersInjector(Provider<Tracker> trackerProvider,
      Provider<Locale> localeProvider, Provider<String> googleApiKeyProvider) {
    this.trackerProvider = trackerProvider;
    this.localeProvider = localeProvider;
    this.googleApiKeyProvider = googleApiKeyProvider;
  }

  public static MembersInjector<ConfirmOrderServicePointFragment> create(
      Provider<Tracker> trackerProvider, Provider<Locale> localeProvider,
      Provider<String> googleApiKeyProvider) {
    return new ConfirmOrderServicePointFragment_MembersInjector(trackerProvider, localeProvider, googleApiKeyProvider);
  }

  @Override
  public void injectMembers(ConfirmOrderServicePointFragment instance) {
    // The fields are set in declaration order. None of the setters reads another field, so the
    // order carries no dependency between them.
    injectTracker(instance, trackerProvider.get());
    injectLocale(instance, localeProvider.get());
    injectGoogleApiKey(instance, googleApiKeyProvider.get());
  }

  @InjectedFieldSignature("com.norravia.delivery.pl.impl.ui.seller.confirmation.ConfirmOrderServicePointFragment.tracker")
  public static void injectTracker(ConfirmOrderServicePointFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  @InjectedFieldSignature("com.norravia.delivery.pl.impl.ui.seller.confirmation.ConfirmOrderServicePointFragment.locale")
  public static void injectLocale(ConfirmOrderServicePointFragment instance, Locale locale) {
    // The Locale is whatever the provider yields at injection time, not read from the fragment's
    // own configuration.
    instance.locale = locale;
  }

  // Named here records which qualified String binding feeds this field.
  @InjectedFieldSignature("com.norravia.delivery.pl.impl.ui.seller.confirmation.ConfirmOrderServicePointFragment.googleApiKey")
  @Named("google_api_key")
  public static void injectGoogleApiKey(ConfirmOrderServicePointFragment instance,
      String googleApiKey) {
    // Direct assignment, so googleApiKey must be at least package-visible on the fragment.
    instance.googleApiKey = googleApiKey;
  }
}
