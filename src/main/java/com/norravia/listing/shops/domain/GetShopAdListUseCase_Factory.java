/*
 * Builds GetShopAdListUseCase from the shops API service and the experiment helper. The factory
 * holds providers rather than instances and resolves both on every get() before it calls the
 * constructor through newInstance. create() and the public constructor are two equal ways to make
 * the factory.
 */
package com.norravia.listing.shops.domain;

import com.norravia.common.core.helpers.ExperimentHelper;
import com.norravia.listing.shops.api.ShopsService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GetShopAdListUseCase_Factory implements Factory<GetShopAdListUseCase> {
  private final Provider<ShopsService> serviceProvider;

  private final Provider<ExperimentHelper> experimentHelperProvider;

  public GetShopAdListUseCase_Factory(Provider<ShopsService> serviceProvider,
      Provider<ExperimentHelper> experimentHelperProvider) {
    this.serviceProvider = serviceProvider;
    this.experimentHelperProvider = experimentHelperProvider;
  }

  @Override
  public GetShopAdListUseCase get() {
    // The service is resolved before the experiment helper, and both are fetched again each time,
    // so every call constructs a new GetShopAdListUseCase.
    return newInstance(serviceProvider.get(), experimentHelperProvider.get());
  }

  public static GetShopAdListUseCase_Factory create(Provider<ShopsService> serviceProvider,
      Provider<ExperimentHelper> experimentHelperProvider) {
    return new GetShopAdListUseCase_Factory(serviceProvider, experimentHelperProvider);
  }

  // Callers that already hold a ShopsService and an ExperimentHelper can use this direct
  // construction path, which skips the providers.
  public static GetShopAdListUseCase newInstance(ShopsService service,
      ExperimentHelper experimentHelper) {
    return new GetShopAdListUseCase(service, experimentHelper);
  }
}
