/*
 * Fills the dependency fields of a CheckoutActivity after the activity has been constructed,
 * because the Android platform, not Dagger, creates activities. The injector holds eight providers
 * from construction. injectMembers pulls one value from each provider and hands it to a matching
 * static setter, which writes it straight into the activity's field. The static setters are
 * public, so a caller can also set one field at a time without building an injector.
 */
package com.norravia.delivery.pl.impl.ui.buyer.checkout;

import com.norravia.common.core.helpers.ExperimentHelper;
import com.norravia.delivery.pl.impl.domain.GetCoordinatesFromAddressUsecase;
import com.norravia.delivery.pl.impl.servicepointwiring.OpenHoursUnifiedMapper;
import com.norravia.delivery.pl.impl.servicepointwiring.ServicePointUnifiedMapper;
import com.norravia.delivery.pl.impl.ui.buyer.checkout.event.CheckoutEventHandler;
import com.norravia.delivery.pointpicker.pub.GetOpenHoursAsStringUsecase;
import com.norravia.delivery.pointpicker.pub.PointPickerProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import java.util.Locale;

import javax.inject.Provider;

/**
 * The empty QualifierMetadata records that none of the eight injected fields carries a qualifier
 * annotation, so each dependency is matched by its type alone.
 */
@QualifierMetadata
@DaggerGenerated
public final class CheckoutActivity_MembersInjector implements MembersInjector<CheckoutActivity> {
  /**
   * Each provider is asked for a value only inside injectMembers and never at construction, so
   * building the injector creates no dependency.
   */
  private final Provider<PointPickerProvider> pointPickerProvider;

  private final Provider<GetOpenHoursAsStringUsecase> openHoursAsStringUsecaseProvider;

  private final Provider<ServicePointUnifiedMapper> servicePointUnifiedMapperProvider;

  private final Provider<OpenHoursUnifiedMapper> openHoursMapperProvider;

  private final Provider<GetCoordinatesFromAddressUsecase> getCoordinatesFromAddressUsecaseProvider;

  private final Provider<CheckoutEventHandler> eventHandlerProvider;

  private final Provider<Locale> localeProvider;

  private final Provider<ExperimentHelper> experimentHelperProvider;

  /**
   * Stores the providers without calling them, so a null provider is noticed only when
   * injectMembers reaches its get call and throws NullPointerException.
   */
  public CheckoutActivity_MembersInjector(Provider<PointPickerProvider> pointPickerProvider,
      Provider<GetOpenHoursAsStringUsecase> openHoursAsStringUsecaseProvider,
      Provider<ServicePointUnifiedMapper> servicePointUnifiedMapperProvider,
      Provider<OpenHoursUnifiedMapper> openHoursMapperProvider,
      Provider<GetCoordinatesFromAddressUsecase> getCoordinatesFromAddressUsecaseProvider,
      Provider<CheckoutEventHandler> eventHandlerProvider, Provider<Locale> localeProvider,
      Provider<ExperimentHelper> experimentHelperProvider) {
    this.pointPickerProvider = pointPickerProvider;
    this.openHoursAsStringUsecaseProvider = openHoursAsStringUsecaseProvider;
    this.servicePointUnifiedMapperProvider = servicePointUnifiedMapperProvider;
    this.openHoursMapperProvider = openHoursMapperProvider;
    this.getCoordinatesFromAddressUsecaseProvider = getCoordinatesFromAddressUsecaseProvider;
    this.eventHandlerProvider = eventHandlerProvider;
    this.localeProvider = localeProvider;
    this.experimentHelperProvider = experimentHelperProvider;
  }

  /**
   * Static factory equal to the constructor, which hands the injector back typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<CheckoutActivity> create(
      Provider<PointPickerProvider> pointPickerProvider,
      Provider<GetOpenHoursAsStringUsecase> openHoursAsStringUsecaseProvider,
      Provider<ServicePointUnifiedMapper> servicePointUnifiedMapperProvider,
      Provider<OpenHoursUnifiedMapper> openHoursMapperProvider,
      Provider<GetCoordinatesFromAddressUsecase> getCoordinatesFromAddressUsecaseProvider,
      Provider<CheckoutEventHandler> eventHandlerProvider, Provider<Locale> localeProvider,
      Provider<ExperimentHelper> experimentHelperProvider) {
    return new CheckoutActivity_MembersInjector(pointPickerProvider,
        openHoursAsStringUsecaseProvider, servicePointUnifiedMapperProvider, openHoursMapperProvider, getCoordinatesFromAddressUsecaseProvider, eventHandlerProvider, localeProvider, experimentHelperProvider);
  }

  /**
   * Sets the fields in a fixed order and calls each provider's get exactly once per call, so
   * injecting the same activity twice asks every provider again and overwrites every field. With a
   * null instance, pointPickerProvider.get still runs before the first field write throws
   * NullPointerException, because Java evaluates the argument before the call.
   */
  @Override
  public void injectMembers(CheckoutActivity instance) {
    injectPointPickerProvider(instance, pointPickerProvider.get());
    injectOpenHoursAsStringUsecase(instance, openHoursAsStringUsecaseProvider.get());
    injectServicePointUnifiedMapper(instance, servicePointUnifiedMapperProvider.get());
    injectOpenHoursMapper(instance, openHoursMapperProvider.get());
    injectGetCoordinatesFromAddressUsecase(instance, getCoordinatesFromAddressUsecaseProvider.get());
    injectEventHandler(instance, eventHandlerProvider.get());
    injectLocale(instance, localeProvider.get());
    injectExperimentHelper(instance, experimentHelperProvider.get());
  }

  /**
   * Writes the field directly, so CheckoutActivity.pointPickerProvider cannot be private. The
   * annotation names that exact field so tools can tie this setter to it.
   */
  @InjectedFieldSignature("com.norravia.delivery.pl.impl.ui.buyer.checkout.CheckoutActivity.pointPickerProvider")
  public static void injectPointPickerProvider(CheckoutActivity instance,
      PointPickerProvider pointPickerProvider) {
    instance.pointPickerProvider = pointPickerProvider;
  }

  /**
   * Like every setter in this class, it assigns without a null check, so a null value from the
   * provider is stored as is.
   */
  @InjectedFieldSignature("com.norravia.delivery.pl.impl.ui.buyer.checkout.CheckoutActivity.openHoursAsStringUsecase")
  public static void injectOpenHoursAsStringUsecase(CheckoutActivity instance,
      GetOpenHoursAsStringUsecase openHoursAsStringUsecase) {
    instance.openHoursAsStringUsecase = openHoursAsStringUsecase;
  }

  @InjectedFieldSignature("com.norravia.delivery.pl.impl.ui.buyer.checkout.CheckoutActivity.servicePointUnifiedMapper")
  public static void injectServicePointUnifiedMapper(CheckoutActivity instance,
      ServicePointUnifiedMapper servicePointUnifiedMapper) {
    instance.servicePointUnifiedMapper = servicePointUnifiedMapper;
  }

  @InjectedFieldSignature("com.norravia.delivery.pl.impl.ui.buyer.checkout.CheckoutActivity.openHoursMapper")
  public static void injectOpenHoursMapper(CheckoutActivity instance, OpenHoursUnifiedMapper openHoursMapper) {
    instance.openHoursMapper = openHoursMapper;
  }

  @InjectedFieldSignature("com.norravia.delivery.pl.impl.ui.buyer.checkout.CheckoutActivity.getCoordinatesFromAddressUsecase")
  public static void injectGetCoordinatesFromAddressUsecase(CheckoutActivity instance,
      GetCoordinatesFromAddressUsecase getCoordinatesFromAddressUsecase) {
    instance.getCoordinatesFromAddressUsecase = getCoordinatesFromAddressUsecase;
  }

  @InjectedFieldSignature("com.norravia.delivery.pl.impl.ui.buyer.checkout.CheckoutActivity.eventHandler")
  public static void injectEventHandler(CheckoutActivity instance,
      CheckoutEventHandler eventHandler) {
    instance.eventHandler = eventHandler;
  }

  /**
   * The Locale comes from the graph's unqualified java.util.Locale binding, and this injector does
   * not read it from the activity itself.
   */
  @InjectedFieldSignature("com.norravia.delivery.pl.impl.ui.buyer.checkout.CheckoutActivity.locale")
  public static void injectLocale(CheckoutActivity instance, Locale locale) {
    instance.locale = locale;
  }

  /**
   * This is the last field that injectMembers sets. Activity code that reads injected fields
   * should run only after injectMembers returns, because while it runs, the fields set later in
   * the sequence may not hold their values yet.
   */
  @InjectedFieldSignature("com.norravia.delivery.pl.impl.ui.buyer.checkout.CheckoutActivity.experimentHelper")
  public static void injectExperimentHelper(CheckoutActivity instance,
      ExperimentHelper experimentHelper) {
    instance.experimentHelper = experimentHelper;
  }
}
