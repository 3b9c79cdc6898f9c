/*
 * Fills four fields of a ConfirmOrderActivity: a PointPickerProvider, a ServicePointUnifiedMapper,
 * a Locale and a Tracker. Each value comes from its own Provider held by this class. injectMembers
 * fetches the values one at a time and sets each through a static helper that assigns the field
 * directly, so those fields must be visible from this package. Each helper can also be called
 * alone to set a single field.
 */
package com.norravia.delivery.pl.impl.ui.seller.confirmation;

import com.norravia.common.util.Tracker;
import com.norravia.delivery.pl.impl.servicepointwiring.ServicePointUnifiedMapper;
import com.norravia.delivery.pointpicker.pub.PointPickerProvider;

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
public final class ConfirmOrderActivity_MembersInjector implements MembersInjector<ConfirmOrderActivity> {
  // Wraps the PointPickerProvider dependency. The object returned by its get() reaches the
  // activity's servicePointPickerProvider field; this wrapper itself does not.
  private final Provider<PointPickerProvider> servicePointPickerProvider;

  private final Provider<ServicePointUnifiedMapper> servicePointUnifiedMapperProvider;

  // Supplies the Locale that the activity receives. Because of the per-injection get(), the value
  // is fixed at the moment of injection.
  private final Provider<Locale> localeProvider;

  private final Provider<Tracker> trackerProvider;

  public ConfirmOrderActivity_MembersInjector(
      Provider<PointPickerProvider> servicePointPickerProvider,
      Provider<ServicePointUnifiedMapper> servicePointUnifiedMapperProvider,
      Provider<Locale> localeProvider, Provider<Tracker> trackerProvider) {
    this.servicePointPickerProvider = servicePointPickerProvider;
    this.servicePointUnifiedMapperProvider = servicePointUnifiedMapperProvider;
    this.localeProvider = localeProvider;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<ConfirmOrderActivity> create(
      Provider<PointPickerProvider> servicePointPickerProvider,
      Provider<ServicePointUnifiedMapper> servicePointUnifiedMapperProvider,
      Provider<Locale> localeProvider, Provider<Tracker> trackerProvider) {
    return new ConfirmOrderActivity_MembersInjector(servicePointPickerProvider, servicePointUnifiedMapperProvider, localeProvider, trackerProvider);
  }

  @Override
  public void injectMembers(ConfirmOrderActivity instance) {
    // Fields are set in a fixed order: picker, mapper, locale, then tracker. Each provider is
    // called once per injection. If a provider throws, the exception propagates and the fields
    // after it stay unset.
    injectServicePointPickerProvider(instance, servicePointPickerProvider.get());
    injectServicePointUnifiedMapper(instance, servicePointUnifiedMapperProvider.get());
    injectLocale(instance, localeProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  // The annotation records the full name of the target field for Dagger. The body is a plain
  // assignment with no null check.
  @InjectedFieldSignature("com.norravia.delivery.pl.impl.ui.seller.confirmation.ConfirmOrderActivity.servicePointPickerProvider")
  public static void injectServicePointPickerProvider(ConfirmOrderActivity instance,
      PointPickerProvider servicePointPickerProvider) {
    instance.servicePointPickerProvider = servicePointPickerProvider;
  }

  // Replaces whatever mapper the activity held before; calling it again overwrites the field.
  @InjectedFieldSignature("com.norravia.delivery.pl.impl.ui.seller.confirmation.ConfirmOrderActivity.servicePointUnifiedMapper")
  public static void injectServicePointUnifiedMapper(ConfirmOrderActivity instance,
      ServicePointUnifiedMapper servicePointUnifiedMapper) {
    instance.servicePointUnifiedMapper = servicePointUnifiedMapper;
  }

  // Sets only the locale and leaves the other three fields untouched.
  @InjectedFieldSignature("com.norravia.delivery.pl.impl.ui.seller.confirmation.ConfirmOrderActivity.locale")
  public static void injectLocale(ConfirmOrderActivity instance, Locale locale) {
    instance.locale = locale;
  }

  // Assigns the tracker, the last field set by injectMembers.
  @InjectedFieldSignature("com.norravia.delivery.pl.impl.ui.seller.confirmation.ConfirmOrderActivity.tracker")
  public static void injectTracker(ConfirmOrderActivity instance, Tracker tracker) {
    instance.tracker = tracker;
  }
}
