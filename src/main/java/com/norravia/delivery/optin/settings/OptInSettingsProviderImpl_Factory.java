/*
 * Builds OptInSettingsProviderImpl for Dagger from three dependencies: an
 * OptInSettingsDataStoreManager, a DeliveryOptInPublicService and an ExperimentHelper. The
 * constructor and create() store the three providers. get() resolves them in that order on every
 * call and passes the values to newInstance, which calls the constructor. The manager is typed by
 * its interface, so the implementation built by OptInSettingsDataStoreManagerImpl_Factory reaches
 * this class only through whatever binding maps that interface.
 */
package com.norravia.delivery.optin.settings;

import com.norravia.common.core.helpers.ExperimentHelper;
import com.norravia.delivery.optin.api.DeliveryOptInPublicService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OptInSettingsProviderImpl_Factory implements Factory<OptInSettingsProviderImpl> {
  private final Provider<OptInSettingsDataStoreManager> optInSettingsDataStoreManagerProvider;

  /**
   * Typed DeliveryOptInPublicService, which is a different type from the OptInKycApi that the kyc
   * factories call apiProvider.
   */
  private final Provider<DeliveryOptInPublicService> apiProvider;

  private final Provider<ExperimentHelper> experimentHelperProvider;

  public OptInSettingsProviderImpl_Factory(
      Provider<OptInSettingsDataStoreManager> optInSettingsDataStoreManagerProvider,
      Provider<DeliveryOptInPublicService> apiProvider,
      Provider<ExperimentHelper> experimentHelperProvider) {
    this.optInSettingsDataStoreManagerProvider = optInSettingsDataStoreManagerProvider;
    this.apiProvider = apiProvider;
    this.experimentHelperProvider = experimentHelperProvider;
  }

  @Override
  public OptInSettingsProviderImpl get() {
    // The three arguments have distinct types, so a wrong order here would fail to compile.
    // Nothing is cached, so each call yields a fresh OptInSettingsProviderImpl.
    return newInstance(optInSettingsDataStoreManagerProvider.get(), apiProvider.get(), experimentHelperProvider.get());
  }

  public static OptInSettingsProviderImpl_Factory create(
      Provider<OptInSettingsDataStoreManager> optInSettingsDataStoreManagerProvider,
      Provider<DeliveryOptInPublicService> apiProvider,
      Provider<ExperimentHelper> experimentHelperProvider) {
    return new OptInSettingsProviderImpl_Factory(optInSettingsDataStoreManagerProvider, apiProvider, experimentHelperProvider);
  }

  /**
   * Takes already-resolved dependencies and calls the constructor directly, without touching the
   * stored providers.
   */
  public static OptInSettingsProviderImpl newInstance(
      OptInSettingsDataStoreManager optInSettingsDataStoreManager,
      DeliveryOptInPublicService api, ExperimentHelper experimentHelper) {
    return new OptInSettingsProviderImpl(optInSettingsDataStoreManager, api, experimentHelper);
  }
}
