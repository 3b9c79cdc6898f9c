/*
 * Creates ReturnsOverviewViewModel instances for Dagger from a returns API provider and a
 * string-to-string currency map provider. get() reads both providers on each call and routes the
 * values through newInstance, the one place the constructor is called.
 */
package com.norravia.delivery.returns;

import com.norravia.delivery.returns.data.ReturnsApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Map;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class ReturnsOverviewViewModel_Factory implements Factory<ReturnsOverviewViewModel> {
  private final Provider<ReturnsApi> returnsApiProvider;

  private final Provider<Map<String, String>> currencyMapProvider;

  public ReturnsOverviewViewModel_Factory(Provider<ReturnsApi> returnsApiProvider,
      Provider<Map<String, String>> currencyMapProvider) {
    this.returnsApiProvider = returnsApiProvider;
    this.currencyMapProvider = currencyMapProvider;
  }

  @Override
  public ReturnsOverviewViewModel get() {
    // Every call yields a new view model; any reuse depends on how callers keep the result.
    return newInstance(returnsApiProvider.get(), currencyMapProvider.get());
  }

  public static ReturnsOverviewViewModel_Factory create(Provider<ReturnsApi> returnsApiProvider,
      Provider<Map<String, String>> currencyMapProvider) {
    return new ReturnsOverviewViewModel_Factory(returnsApiProvider, currencyMapProvider);
  }

  /**
   * Lets code that already has concrete values construct the view model without providers.
   */
  public static ReturnsOverviewViewModel newInstance(ReturnsApi returnsApi,
      Map<String, String> currencyMap) {
    return new ReturnsOverviewViewModel(returnsApi, currencyMap);
  }
}
