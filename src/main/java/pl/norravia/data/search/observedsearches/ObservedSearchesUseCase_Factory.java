/*
 * Builds ObservedSearchesUseCase objects from one RestApiService provider. get asks the provider
 * on each call and passes the result to newInstance, which only calls the constructor.
 */
package pl.norravia.data.search.observedsearches;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import pl.velvolin.logic.connection.services.restapi.RestApiService;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ObservedSearchesUseCase_Factory implements Factory<ObservedSearchesUseCase> {
  private final Provider<RestApiService> serviceProvider;

  public ObservedSearchesUseCase_Factory(Provider<RestApiService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ObservedSearchesUseCase get() {
    // No instance is kept, so each call returns a new use case around whatever service the
    // provider gives.
    return newInstance(serviceProvider.get());
  }

  public static ObservedSearchesUseCase_Factory create(Provider<RestApiService> serviceProvider) {
    return new ObservedSearchesUseCase_Factory(serviceProvider);
  }

  public static ObservedSearchesUseCase newInstance(RestApiService service) {
    return new ObservedSearchesUseCase(service);
  }
}
