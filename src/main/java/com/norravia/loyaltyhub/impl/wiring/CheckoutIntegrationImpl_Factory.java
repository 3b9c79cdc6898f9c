/*
 * Builds CheckoutIntegrationImpl objects for Dagger from a Locale and a LoyaltyCheckoutOrderApi.
 * The component passes two providers to create(), and each get() resolves both and hands the
 * values to newInstance, which only calls the constructor.
 */
package com.norravia.loyaltyhub.impl.wiring;

import com.norravia.loyaltyhub.impl.outsideintegration.checkout.LoyaltyCheckoutOrderApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Locale;

import javax.inject.Provider;

/**
 * No scope is recorded and nothing in this class caches, so every get() returns a new
 * CheckoutIntegrationImpl.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CheckoutIntegrationImpl_Factory implements Factory<CheckoutIntegrationImpl> {
  private final Provider<Locale> localeProvider;

  private final Provider<LoyaltyCheckoutOrderApi> loyaltyApiProvider;

  public CheckoutIntegrationImpl_Factory(Provider<Locale> localeProvider,
      Provider<LoyaltyCheckoutOrderApi> loyaltyApiProvider) {
    this.localeProvider = localeProvider;
    this.loyaltyApiProvider = loyaltyApiProvider;
  }

  @Override
  public CheckoutIntegrationImpl get() {
    // The Locale is resolved before the API; if either provider throws, no instance is built.
    return newInstance(localeProvider.get(), loyaltyApiProvider.get());
  }

  public static CheckoutIntegrationImpl_Factory create(Provider<Locale> localeProvider,
      Provider<LoyaltyCheckoutOrderApi> loyaltyApiProvider) {
    return new CheckoutIntegrationImpl_Factory(localeProvider, loyaltyApiProvider);
  }

  // Callers that already hold both values can use this directly and skip the providers.
  public static CheckoutIntegrationImpl newInstance(Locale locale,
      LoyaltyCheckoutOrderApi loyaltyApi) {
    return new CheckoutIntegrationImpl(locale, loyaltyApi);
  }
}
