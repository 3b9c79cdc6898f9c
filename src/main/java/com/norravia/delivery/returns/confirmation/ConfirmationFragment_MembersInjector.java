/*
 * Fills the injected fields of a ConfirmationFragment from six providers held since construction.
 * injectMembers pulls one value from each provider and passes it to a matching static setter. Each
 * setter writes the fragment field named in its InjectedFieldSignature directly, so those fields
 * must be visible from this package. The static setters can also be called one at a time by code
 * that resolves values itself.
 */
package com.norravia.delivery.returns.confirmation;

import com.norravia.delivery.pointpicker.pub.PointPickerProvider;
import com.norravia.delivery.returns.CustomFragmentFactory;
import com.norravia.delivery.returns.domain.usecase.FormatPriceUseCase;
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
  private final Provider<PointPickerProvider> pointPickerProvider;

  private final Provider<ServicePointUnifiedMapper> servicePointUnifiedMapperProvider;

  private final Provider<Locale> localeProvider;

  private final Provider<TrackerHelper> trackerHelperProvider;

  /**
   * Feeds the formatPrice field; the provider is named after the field, not after the
   * FormatPriceUseCase type.
   */
  private final Provider<FormatPriceUseCase> formatPriceProvider;

  private final Provider<CustomFragmentFactory> customFragmentFactoryProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs, so building the
   * injector cannot fail on a missing value.
   */
  public ConfirmationFragment_MembersInjector(Provider<PointPickerProvider> pointPickerProvider,
      Provider<ServicePointUnifiedMapper> servicePointUnifiedMapperProvider,
      Provider<Locale> localeProvider, Provider<TrackerHelper> trackerHelperProvider,
      Provider<FormatPriceUseCase> formatPriceProvider,
      Provider<CustomFragmentFactory> customFragmentFactoryProvider) {
    this.pointPickerProvider = pointPickerProvider;
    this.servicePointUnifiedMapperProvider = servicePointUnifiedMapperProvider;
    this.localeProvider = localeProvider;
    this.trackerHelperProvider = trackerHelperProvider;
    this.formatPriceProvider = formatPriceProvider;
    this.customFragmentFactoryProvider = customFragmentFactoryProvider;
  }

  /**
   * Builds an injector around the six providers without resolving any of them; values are fetched
   * only when injectMembers runs.
   */
  public static MembersInjector<ConfirmationFragment> create(
      Provider<PointPickerProvider> pointPickerProvider,
      Provider<ServicePointUnifiedMapper> servicePointUnifiedMapperProvider,
      Provider<Locale> localeProvider, Provider<TrackerHelper> trackerHelperProvider,
      Provider<FormatPriceUseCase> formatPriceProvider,
      Provider<CustomFragmentFactory> customFragmentFactoryProvider) {
    return new ConfirmationFragment_MembersInjector(pointPickerProvider, servicePointUnifiedMapperProvider, localeProvider, trackerHelperProvider, formatPriceProvider, customFragmentFactoryProvider);
  }

  /**
   * Resolves the six providers in a fixed order, pointPickerProvider first and
   * customFragmentFactoryProvider last; if one provider throws, fields set earlier stay set and
   * later ones stay untouched.
   */
  @Override
  public void injectMembers(ConfirmationFragment instance) {
    // Each value is passed on exactly as the provider returns it, with no check or copy in
    // between.
    injectPointPickerProvider(instance, pointPickerProvider.get());
    injectServicePointUnifiedMapper(instance, servicePointUnifiedMapperProvider.get());
    injectLocale(instance, localeProvider.get());
    injectTrackerHelper(instance, trackerHelperProvider.get());
    injectFormatPrice(instance, formatPriceProvider.get());
    injectCustomFragmentFactory(instance, customFragmentFactoryProvider.get());
  }

  /**
   * InjectedFieldSignature records the fully qualified name of the field this setter assigns; the
   * assignment replaces any earlier value.
   */
  @InjectedFieldSignature("com.norravia.delivery.returns.confirmation.ConfirmationFragment.pointPickerProvider")
  public static void injectPointPickerProvider(ConfirmationFragment instance,
      PointPickerProvider pointPickerProvider) {
    instance.pointPickerProvider = pointPickerProvider;
  }

  @InjectedFieldSignature("com.norravia.delivery.returns.confirmation.ConfirmationFragment.servicePointUnifiedMapper")
  public static void injectServicePointUnifiedMapper(ConfirmationFragment instance,
      ServicePointUnifiedMapper servicePointUnifiedMapper) {
    instance.servicePointUnifiedMapper = servicePointUnifiedMapper;
  }

  @InjectedFieldSignature("com.norravia.delivery.returns.confirmation.ConfirmationFragment.locale")
  public static void injectLocale(ConfirmationFragment instance, Locale locale) {
    instance.locale = locale;
  }

  @InjectedFieldSignature("com.norravia.delivery.returns.confirmation.ConfirmationFragment.trackerHelper")
  public static void injectTrackerHelper(ConfirmationFragment instance,
      TrackerHelper trackerHelper) {
    instance.trackerHelper = trackerHelper;
  }

  @InjectedFieldSignature("com.norravia.delivery.returns.confirmation.ConfirmationFragment.formatPrice")
  public static void injectFormatPrice(ConfirmationFragment instance, FormatPriceUseCase formatPrice) {
    instance.formatPrice = formatPrice;
  }

  @InjectedFieldSignature("com.norravia.delivery.returns.confirmation.ConfirmationFragment.customFragmentFactory")
  public static void injectCustomFragmentFactory(ConfirmationFragment instance,
      CustomFragmentFactory customFragmentFactory) {
    // Last step of injectMembers; once it returns, all six fields hold provider values.
    instance.customFragmentFactory = customFragmentFactory;
  }
}
