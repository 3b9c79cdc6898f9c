/*
 * Assembles ServicesFeaturesConfigHelperImpl from six dependencies: an ExperimentHelper, use cases
 * for the features config and the ad config status, a data store, a mapper and a TimeProvider. The
 * component passes six providers to create(). Each get() pulls one value from every provider and
 * forwards them to newInstance, which calls the constructor in the same parameter order. No scope
 * is recorded, so every get() yields a new helper; whether its dependencies are shared depends
 * only on how each provider is bound.
 */
package com.syletia.services.featuresconfig.impl;

import com.norravia.common.core.helpers.ExperimentHelper;
import com.norravia.time.TimeProvider;
import com.syletia.services.featuresconfig.impl.domain.mapper.ServicesFeaturesConfigMapper;
import com.syletia.services.featuresconfig.impl.domain.usecase.GetServicesAdConfigStatusUseCase;
import com.syletia.services.featuresconfig.impl.domain.usecase.GetServicesFeaturesConfigUseCase;
import com.syletia.services.featuresconfig.impl.startup.datastore.ServicesFeaturesConfigDataStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ServicesFeaturesConfigHelperImpl_Factory implements Factory<ServicesFeaturesConfigHelperImpl> {
  private final Provider<ExperimentHelper> experimentHelperProvider;

  private final Provider<GetServicesFeaturesConfigUseCase> getServicesFeaturesConfigUseCaseProvider;

  private final Provider<ServicesFeaturesConfigDataStore> servicesFeaturesConfigDataStoreProvider;

  private final Provider<ServicesFeaturesConfigMapper> servicesFeaturesConfigMapperProvider;

  /**
   * Despite its name, this field is a Provider of TimeProvider, so calling get() on it yields the
   * TimeProvider object, not a time value.
   */
  private final Provider<TimeProvider> timeProvider;

  private final Provider<GetServicesAdConfigStatusUseCase> getServicesAdConfigStatusUseCaseProvider;

  /**
   * All six providers are stored as given and not resolved here, so constructing the factory
   * creates no dependencies; resolution waits until get().
   */
  public ServicesFeaturesConfigHelperImpl_Factory(
      Provider<ExperimentHelper> experimentHelperProvider,
      Provider<GetServicesFeaturesConfigUseCase> getServicesFeaturesConfigUseCaseProvider,
      Provider<ServicesFeaturesConfigDataStore> servicesFeaturesConfigDataStoreProvider,
      Provider<ServicesFeaturesConfigMapper> servicesFeaturesConfigMapperProvider,
      Provider<TimeProvider> timeProvider,
      Provider<GetServicesAdConfigStatusUseCase> getServicesAdConfigStatusUseCaseProvider) {
    this.experimentHelperProvider = experimentHelperProvider;
    this.getServicesFeaturesConfigUseCaseProvider = getServicesFeaturesConfigUseCaseProvider;
    this.servicesFeaturesConfigDataStoreProvider = servicesFeaturesConfigDataStoreProvider;
    this.servicesFeaturesConfigMapperProvider = servicesFeaturesConfigMapperProvider;
    this.timeProvider = timeProvider;
    this.getServicesAdConfigStatusUseCaseProvider = getServicesAdConfigStatusUseCaseProvider;
  }

  @Override
  public ServicesFeaturesConfigHelperImpl get() {
    // The arguments appear in the constructor's order: experiment helper, features config use
    // case, data store, mapper, time provider, ad config status use case. All six types differ, so
    // reordering them would fail to compile rather than pass one dependency in another's place.
    return newInstance(experimentHelperProvider.get(), getServicesFeaturesConfigUseCaseProvider.get(), servicesFeaturesConfigDataStoreProvider.get(), servicesFeaturesConfigMapperProvider.get(), timeProvider.get(), getServicesAdConfigStatusUseCaseProvider.get());
  }

  public static ServicesFeaturesConfigHelperImpl_Factory create(
      Provider<ExperimentHelper> experimentHelperProvider,
      Provider<GetServicesFeaturesConfigUseCase> getServicesFeaturesConfigUseCaseProvider,
      Provider<ServicesFeaturesConfigDataStore> servicesFeaturesConfigDataStoreProvider,
      Provider<ServicesFeaturesConfigMapper> servicesFeaturesConfigMapperProvider,
      Provider<TimeProvider> timeProvider,
      Provider<GetServicesAdConfigStatusUseCase> getServicesAdConfigStatusUseCaseProvider) {
    return new ServicesFeaturesConfigHelperImpl_Factory(experimentHelperProvider, getServicesFeaturesConfigUseCaseProvider, servicesFeaturesConfigDataStoreProvider, servicesFeaturesConfigMapperProvider, timeProvider, getServicesAdConfigStatusUseCaseProvider);
  }

  /**
   * Builds the helper directly from already resolved objects, bypassing the providers. It is the
   * only constructor call in this factory, so a change to the constructor's signature needs
   * matching edits here, in get() and in create().
   */
  public static ServicesFeaturesConfigHelperImpl newInstance(ExperimentHelper experimentHelper,
      GetServicesFeaturesConfigUseCase getServicesFeaturesConfigUseCase,
      ServicesFeaturesConfigDataStore servicesFeaturesConfigDataStore,
      ServicesFeaturesConfigMapper servicesFeaturesConfigMapper, TimeProvider timeProvider,
      GetServicesAdConfigStatusUseCase getServicesAdConfigStatusUseCase) {
    return new ServicesFeaturesConfigHelperImpl(experimentHelper, getServicesFeaturesConfigUseCase, servicesFeaturesConfigDataStore, servicesFeaturesConfigMapper, timeProvider, getServicesAdConfigStatusUseCase);
  }
}
