/*
 * Fills the six injected fields of a ConfirmationFragment. The constructor stores one Provider per
 * dependency; injectMembers then takes a value from each provider and hands it to a matching
 * static setter that writes the fragment field directly. The static setters can also be called on
 * their own to set a single field, and each one's InjectedFieldSignature annotation names the
 * field it targets.
 */
package com.norravia.delivery.returns.ui.confirmation;

import com.norravia.delivery.domain.useCase.FormatPrice;
import com.norravia.delivery.pointpicker.pub.PointPickerProvider;
import com.norravia.delivery.returns.CustomFragmentFactory;
import com.norravia.delivery.returns.servicepointwiring.ServicePointUnifiedMapper;
import com.norravia.delivery.returns.tracking.TrackerHelper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import java.util.Locale;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ConfirmationFragment_MembersInjector implements MembersInjector<ConfirmationFragment> {
  /**
   * Providers are kept instead of values, so every injectMembers call asks them again for the
   * objects to assign.
   */
  private final Provider<PointPickerProvider> pointPickerProvider;

  private final Provider<ServicePointUnifiedMapper> servicePointUnifiedMapperProvider;

  private final Provider<Locale> localeProvider;

  private final Provider<TrackerHelper> trackerHelperProvider;

  private final Provider<FormatPrice> formatPriceProvider;

  private final Provider<CustomFragmentFactory> customFragmentFactoryProvider;

  /**
   * Stores the providers without calling them; no dependency is resolved until injectMembers runs.
   */
  public ConfirmationFragment_MembersInjector(Provider<PointPickerProvider> pointPickerProvider,
      Provider<ServicePointUnifiedMapper> servicePointUnifiedMapperProvider,
      Provider<Locale> localeProvider, Provider<TrackerHelper> trackerHelperProvider,
      Provider<FormatPrice> formatPriceProvider,
      Provider<CustomFragmentFactory> customFragmentFactoryProvider) {
    this.pointPickerProvider = pointPickerProvider;
    this.servicePointUnifiedMapperProvider = servicePointUnifiedMapperProvider;
    this.localeProvider = localeProvider;
    this.trackerHelperProvider = trackerHelperProvider;
    this.formatPriceProvider = formatPriceProvider;
    this.customFragmentFactoryProvider = customFragmentFactoryProvider;
  }

  /**
   * Same as the constructor, offered as a static entry point that takes the same six providers in
   * the same order.
   */
  public static MembersInjector<ConfirmationFragment> create(
      Provider<PointPickerProvider> pointPickerProvider,
      Provider<ServicePointUnifiedMapper> servicePointUnifiedMapperProvider,
      Provider<Locale> localeProvider, Provider<TrackerHelper> trackerHelperProvider,
      Provider<FormatPrice> formatPriceProvider,
      Provider<CustomFragmentFactory> customFragmentFactoryProvider) {
    return new ConfirmationFragment_MembersInjector(pointPickerProvider, servicePointUnifiedMapperProvider, localeProvider, trackerHelperProvider, formatPriceProvider, customFragmentFactoryProvider);
  }

  @Override
  public void injectMembers(ConfirmationFragment instance) {
    // Fields are written one at a time in this order, with one provider get per field; if a
    // provider throws, earlier fields keep their new values and later ones stay unset.
    injectPointPickerProvider(instance, pointPickerProvider.get());
    injectServicePointUnifiedMapper(instance, servicePointUnifiedMapperProvider.get());
    injectLocale(instance, localeProvider.get());
    injectTrackerHelper(instance, trackerHelperProvider.get());
    injectFormatPrice(instance, formatPriceProvider.get());
    injectCustomFragmentFactory(instance, customFragmentFactoryProvider.get());
  }

  @InjectedFieldSignature("com.norravia.delivery.returns.ui.confirmation.ConfirmationFragment.pointPickerProvider")
  public static void injectPointPickerProvider(ConfirmationFragment instance,
      PointPickerProvider pointPickerProvider) {
    // Plain assignment with no null check; because the write happens from this class, the fragment
    // field cannot be private.
    instance.pointPickerProvider = pointPickerProvider;
  }

  @InjectedFieldSignature("com.norravia.delivery.returns.ui.confirmation.ConfirmationFragment.servicePointUnifiedMapper")
  public static void injectServicePointUnifiedMapper(ConfirmationFragment instance,
      ServicePointUnifiedMapper servicePointUnifiedMapper) {
    instance.servicePointUnifiedMapper = servicePointUnifiedMapper;
  }

  @InjectedFieldSignature("com.norravia.delivery.returns.ui.confirmation.ConfirmationFragment.locale")
  public static void injectLocale(ConfirmationFragment instance, Locale locale) {
    // The locale is whatever the bound provider returned during injection, not something this
    // setter reads itself.
    instance.locale = locale;
  }

  @InjectedFieldSignature("com.norravia.delivery.returns.ui.confirmation.ConfirmationFragment.trackerHelper")
  public static void injectTrackerHelper(ConfirmationFragment instance, TrackerHelper trackerHelper) {
    instance.trackerHelper = trackerHelper;
  }

  @InjectedFieldSignature("com.norravia.delivery.returns.ui.confirmation.ConfirmationFragment.formatPrice")
  public static void injectFormatPrice(ConfirmationFragment instance, FormatPrice formatPrice) {
    instance.formatPrice = formatPrice;
  }

  @InjectedFieldSignature("com.norravia.delivery.returns.ui.confirmation.ConfirmationFragment.customFragmentFactory")
  public static void injectCustomFragmentFactory(ConfirmationFragment instance,
      CustomFragmentFactory customFragmentFactory) {
    // Written last, so fragment code that relies on it must run only after injectMembers has
    // finished.
    instance.customFragmentFactory = customFragmentFactory;
  }
}
