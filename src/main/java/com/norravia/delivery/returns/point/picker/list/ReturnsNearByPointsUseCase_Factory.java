/*
 * Builds ReturnsNearByPointsUseCase objects for Dagger: each get call asks the stored provider for
 * a ReturnsApi and hands it to newInstance, which calls the constructor, so every call returns a
 * new use case. Callers that already hold an api can call newInstance directly.
 */
package com.norravia.delivery.returns.point.picker.list;

import com.norravia.delivery.returns.data.ReturnsApi;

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
public final class ReturnsNearByPointsUseCase_Factory implements Factory<ReturnsNearByPointsUseCase> {
  // Read once per get call; the binding behind this provider decides whether the same ReturnsApi
  // comes back each time.
  private final Provider<ReturnsApi> apiProvider;

  public ReturnsNearByPointsUseCase_Factory(Provider<ReturnsApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ReturnsNearByPointsUseCase get() {
    return newInstance(apiProvider.get());
  }

  public static ReturnsNearByPointsUseCase_Factory create(Provider<ReturnsApi> apiProvider) {
    return new ReturnsNearByPointsUseCase_Factory(apiProvider);
  }

  public static ReturnsNearByPointsUseCase newInstance(ReturnsApi api) {
    return new ReturnsNearByPointsUseCase(api);
  }
}
