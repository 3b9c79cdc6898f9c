/*
 * Builds GetReturnsOverviewUseCase objects for Dagger, keeping a Provider for ReturnsApi and
 * resolving it only when get is called rather than when the factory is created.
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
public final class GetReturnsOverviewUseCase_Factory implements Factory<GetReturnsOverviewUseCase> {
  private final Provider<ReturnsApi> returnsApiProvider;

  public GetReturnsOverviewUseCase_Factory(Provider<ReturnsApi> returnsApiProvider) {
    // Only stores the provider; nothing is requested from it until get runs.
    this.returnsApiProvider = returnsApiProvider;
  }

  @Override
  public GetReturnsOverviewUseCase get() {
    // Each call asks the provider for a ReturnsApi and wraps it in a new use case, so this factory
    // caches neither the use case nor the API.
    return newInstance(returnsApiProvider.get());
  }

  public static GetReturnsOverviewUseCase_Factory create(
      Provider<ReturnsApi> returnsApiProvider) {
    return new GetReturnsOverviewUseCase_Factory(returnsApiProvider);
  }

  public static GetReturnsOverviewUseCase newInstance(ReturnsApi returnsApi) {
    return new GetReturnsOverviewUseCase(returnsApi);
  }
}
