/*
 * Injects a Tracker and a Locale into a ConfirmOrderPersonalDetailsFragment. injectMembers draws
 * one value from each held provider and assigns it through the matching static helper, tracker
 * first and locale second.
 */
package com.norravia.delivery.pl.impl.ui.seller.confirmation;

import com.norravia.common.util.Tracker;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import java.util.Locale;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "TODO_REMOVE_ME"
})
public final class ConfirmOrderPersonalDetailsFragment_MembersInjector implements MembersInjector<ConfirmOrderPersonalDetailsFragment> {
  private final Provider<Tracker> trackerProvider;

  private final Provider<Locale> localeProvider;

  public ConfirmOrderPersonalDetailsFragment_MembersInjector(Provider<Tracker> trackerProvider,
      Provider<Locale> localeProvider) {
    this.trackerProvider = trackerProvider;
    this.localeProvider = localeProvider;
  }

  public static MembersInjector<ConfirmOrderPersonalDetailsFragment> create(
      Provider<Tracker> trackerProvider, Provider<Locale> localeProvider) {
    return new ConfirmOrderPersonalDetailsFragment_MembersInjector(trackerProvider, localeProvider);
  }

  @Override
  public void injectMembers(ConfirmOrderPersonalDetailsFragment instance) {
    // If the tracker provider throws, the locale line is never reached and the fragment's locale
    // field keeps its previous value.
    injectTracker(instance, trackerProvider.get());
    injectLocale(instance, localeProvider.get());
  }

  // Writes straight into the fragment's field, so that field cannot be private. No null check is
  // made on the value.
  @InjectedFieldSignature("com.norravia.delivery.pl.impl.ui.seller.confirmation.ConfirmOrderPersonalDetailsFragment.tracker")
  public static void injectTracker(ConfirmOrderPersonalDetailsFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  // Can be called on its own to set only the locale without touching the tracker.
  @InjectedFieldSignature("com.norravia.delivery.pl.impl.ui.seller.confirmation.ConfirmOrderPersonalDetailsFragment.locale")
  public static void injectLocale(ConfirmOrderPersonalDetailsFragment instance, Locale locale) {
    instance.locale = locale;
  }
}
