/*
 * Supplies OperatorsPricesUseCase objects from five dependencies: a DeliveryApi, an AppIdentity, a
 * NumberFormat, a String-to-String currency map and an ExperimentHelper, each behind its own
 * Provider. get reads all five providers in that order on every call. It hands the results to
 * newInstance, which passes them to the use case constructor in the same positional order.
 */
package com.norravia.delivery.pl.impl.domain.usecases.v4;

import com.norravia.common.core.helpers.AppIdentity;
import com.norravia.common.core.helpers.ExperimentHelper;
import com.norravia.delivery.pl.impl.data.remote.DeliveryApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.text.NumberFormat;
import java.util.Map;

import javax.inject.Provider;

/**
 * ViewModelScoped is metadata only. The Named qualifier metadata means at least one of these
 * dependencies is a named binding, so the providers given to create must match those names rather
 * than any unqualified binding of the same type.
 */
@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class OperatorsPricesUseCase_Factory implements Factory<OperatorsPricesUseCase> {
  private final Provider<DeliveryApi> apiProvider;

  private final Provider<AppIdentity> appIdentityProvider;

  private final Provider<NumberFormat> numberFormatProvider;

  private final Provider<Map<String, String>> currencyMapProvider;

  private final Provider<ExperimentHelper> experimentHelperProvider;

  public OperatorsPricesUseCase_Factory(Provider<DeliveryApi> apiProvider,
      Provider<AppIdentity> appIdentityProvider, Provider<NumberFormat> numberFormatProvider,
      Provider<Map<String, String>> currencyMapProvider,
      Provider<ExperimentHelper> experimentHelperProvider) {
    this.apiProvider = apiProvider;
    this.appIdentityProvider = appIdentityProvider;
    this.numberFormatProvider = numberFormatProvider;
    this.currencyMapProvider = currencyMapProvider;
    this.experimentHelperProvider = experimentHelperProvider;
  }

  @Override
  public OperatorsPricesUseCase get() {
    return newInstance(apiProvider.get(), appIdentityProvider.get(), numberFormatProvider.get(), currencyMapProvider.get(), experimentHelperProvider.get());
  }

  public static OperatorsPricesUseCase_Factory create(Provider<DeliveryApi> apiProvider,
      Provider<AppIdentity> appIdentityProvider, Provider<NumberFormat> numberFormatProvider,
      Provider<Map<String, String>> currencyMapProvider,
      Provider<ExperimentHelper> experimentHelperProvider) {
    return new OperatorsPricesUseCase_Factory(apiProvider, appIdentityProvider, numberFormatProvider, currencyMapProvider, experimentHelperProvider);
  }

  /**
   * Each of the five values is forwarded as is, with no null check, so a provider that returns
   * null passes that null straight into the constructor.
   */
  public static OperatorsPricesUseCase newInstance(DeliveryApi api, AppIdentity appIdentity,
      NumberFormat numberFormat, Map<String, String> currencyMap,
      ExperimentHelper experimentHelper) {
    return new OperatorsPricesUseCase(api, appIdentity, numberFormat, currencyMap, experimentHelper);
  }
}
