/*
 * Builds ServicePointSubmitUseCase objects around a ReturnsApi held in apiProvider. The
 * constructor and create store the provider without resolving it. get() pulls the API and hands it
 * to newInstance, so each call returns a new use case.
 */
package com.norravia.delivery.returns.domain.usecase;

import com.norravia.delivery.returns.data.remote.ReturnsApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ServicePointSubmitUseCase_Factory implements Factory<ServicePointSubmitUseCase> {
  /**
   * Resolved only inside get(), never at construction.
   */
  private final Provider<ReturnsApi> apiProvider;

  public ServicePointSubmitUseCase_Factory(Provider<ReturnsApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ServicePointSubmitUseCase get() {
    return newInstance(apiProvider.get());
  }

  public static ServicePointSubmitUseCase_Factory create(Provider<ReturnsApi> apiProvider) {
    return new ServicePointSubmitUseCase_Factory(apiProvider);
  }

  public static ServicePointSubmitUseCase newInstance(ReturnsApi api) {
    return new ServicePointSubmitUseCase(api);
  }
}
