/*
 * Supplies GetStrCategoryConfirmationUseCase to Dagger, building each one around a
 * ServicesFeaturesConfigHelper that the Provider returns when get runs. The factory's only state
 * is that provider, and create wraps the provider it is given in a new factory.
 */
package com.norravia.services.chat.impl.domain.usecase;

import com.norravia.services.sfc.booking.featuresconfig.ServicesFeaturesConfigHelper;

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
    "rawtypes"
})
public final class GetStrCategoryConfirmationUseCase_Factory implements Factory<GetStrCategoryConfirmationUseCase> {
  // The constructor does not read this provider, so building the factory never forces the config
  // helper to be created.
  private final Provider<ServicesFeaturesConfigHelper> servicesFeaturesConfigHelperProvider;

  public GetStrCategoryConfirmationUseCase_Factory(
      Provider<ServicesFeaturesConfigHelper> servicesFeaturesConfigHelperProvider) {
    this.servicesFeaturesConfigHelperProvider = servicesFeaturesConfigHelperProvider;
  }

  // Makes one provider lookup and one new use case per call; how often the helper itself is
  // recreated depends on the provider passed in.
  @Override
  public GetStrCategoryConfirmationUseCase get() {
    return newInstance(servicesFeaturesConfigHelperProvider.get());
  }

  public static GetStrCategoryConfirmationUseCase_Factory create(
      Provider<ServicesFeaturesConfigHelper> servicesFeaturesConfigHelperProvider) {
    return new GetStrCategoryConfirmationUseCase_Factory(servicesFeaturesConfigHelperProvider);
  }

  public static GetStrCategoryConfirmationUseCase newInstance(
      ServicesFeaturesConfigHelper servicesFeaturesConfigHelper) {
    return new GetStrCategoryConfirmationUseCase(servicesFeaturesConfigHelper);
  }
}
