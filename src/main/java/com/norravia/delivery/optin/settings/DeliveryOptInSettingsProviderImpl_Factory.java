/*
 * Builds DeliveryOptInSettingsProviderImpl for Dagger by wrapping one OptInSettingsProvider.
 * create() stores the provider, get() resolves it, and newInstance passes it to the constructor.
 */
package com.norravia.delivery.optin.settings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeliveryOptInSettingsProviderImpl_Factory implements Factory<DeliveryOptInSettingsProviderImpl> {
  /**
   * Typed by the OptInSettingsProvider interface, so this factory does not depend on
   * OptInSettingsProviderImpl directly.
   */
  private final Provider<OptInSettingsProvider> optInSettingsProvider;

  public DeliveryOptInSettingsProviderImpl_Factory(
      Provider<OptInSettingsProvider> optInSettingsProvider) {
    this.optInSettingsProvider = optInSettingsProvider;
  }

  @Override
  public DeliveryOptInSettingsProviderImpl get() {
    // The OptInSettingsProvider is fetched on every call and not kept, so each result wraps
    // whatever that provider returns at that moment.
    return newInstance(optInSettingsProvider.get());
  }

  public static DeliveryOptInSettingsProviderImpl_Factory create(
      Provider<OptInSettingsProvider> optInSettingsProvider) {
    return new DeliveryOptInSettingsProviderImpl_Factory(optInSettingsProvider);
  }

  public static DeliveryOptInSettingsProviderImpl newInstance(
      OptInSettingsProvider optInSettingsProvider) {
    return new DeliveryOptInSettingsProviderImpl(optInSettingsProvider);
  }
}
