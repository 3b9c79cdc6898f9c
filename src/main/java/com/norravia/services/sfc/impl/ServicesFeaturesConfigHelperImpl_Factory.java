/*
 * Builds ServicesFeaturesConfigHelperImpl instances for dependency injection from eight providers,
 * one per constructor argument. The constructor or create stores the providers, and get resolves
 * each one and hands the values to newInstance, which calls the helper's constructor. Callers that
 * already hold the eight dependencies can call newInstance directly. The empty ScopeMetadata marks
 * the binding as unscoped, and nothing here caches, so each get call yields a new helper.
 */
package com.norravia.services.sfc.impl;

import com.norravia.common.core.helpers.ExperimentHelper;
import com.norravia.services.common.impl.utils.CategoryFeatureCheckerUtils;
import com.norravia.services.sfc.impl.datastore.ServicesFeaturesConfigDataStore;
import com.norravia.services.sfc.impl.domain.mapper.ServicesFeaturesConfigMapper;
import com.norravia.services.sfc.impl.domain.usecase.GetServicesAdConfigStatusUseCase;
import com.norravia.services.sfc.impl.domain.usecase.GetServicesAdPreferencesUseCase;
import com.norravia.services.sfc.impl.domain.usecase.GetServicesFeaturesConfigUseCase;
import com.norravia.time.TimeProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ServicesFeaturesConfigHelperImpl_Factory implements Factory<ServicesFeaturesConfigHelperImpl> {
  /**
   * Providers are held instead of resolved values, so each dependency is looked up only when get
   * runs, not when the factory is built.
   */
  private final Provider<ExperimentHelper> experimentHelperProvider;

  private final Provider<GetServicesFeaturesConfigUseCase> getServicesFeaturesConfigUseCaseProvider;

  private final Provider<ServicesFeaturesConfigDataStore> servicesFeaturesConfigDataStoreProvider;

  private final Provider<ServicesFeaturesConfigMapper> servicesFeaturesConfigMapperProvider;

  /**
   * Despite lacking the Provider suffix its siblings carry, this field holds a Provider of
   * TimeProvider like the rest.
   */
  private final Provider<TimeProvider> timeProvider;

  private final Provider<GetServicesAdConfigStatusUseCase> getServicesAdConfigStatusUseCaseProvider;

  private final Provider<CategoryFeatureCheckerUtils> categoryFeatureCheckerUtilsProvider;

  private final Provider<GetServicesAdPreferencesUseCase> getServicesAdPreferencesUseCaseProvider;

  /**
   * Arguments are positional and follow the helper's constructor order, and create and newInstance
   * repeat that same order.
   */
  public ServicesFeaturesConfigHelperImpl_Factory(
      Provider<ExperimentHelper> experimentHelperProvider,
      Provider<GetServicesFeaturesConfigUseCase> getServicesFeaturesConfigUseCaseProvider,
      Provider<ServicesFeaturesConfigDataStore> servicesFeaturesConfigDataStoreProvider,
      Provider<ServicesFeaturesConfigMapper> servicesFeaturesConfigMapperProvider,
      Provider<TimeProvider> timeProvider,
      Provider<GetServicesAdConfigStatusUseCase> getServicesAdConfigStatusUseCaseProvider,
      Provider<CategoryFeatureCheckerUtils> categoryFeatureCheckerUtilsProvider,
      Provider<GetServicesAdPreferencesUseCase> getServicesAdPreferencesUseCaseProvider) {
    this.experimentHelperProvider = experimentHelperProvider;
    this.getServicesFeaturesConfigUseCaseProvider = getServicesFeaturesConfigUseCaseProvider;
    this.servicesFeaturesConfigDataStoreProvider = servicesFeaturesConfigDataStoreProvider;
    this.servicesFeaturesConfigMapperProvider = servicesFeaturesConfigMapperProvider;
    this.timeProvider = timeProvider;
    this.getServicesAdConfigStatusUseCaseProvider = getServicesAdConfigStatusUseCaseProvider;
    this.categoryFeatureCheckerUtilsProvider = categoryFeatureCheckerUtilsProvider;
    this.getServicesAdPreferencesUseCaseProvider = getServicesAdPreferencesUseCaseProvider;
  }

  @Override
  public ServicesFeaturesConfigHelperImpl get() {
    // Java evaluates the arguments left to right, so the providers are queried in field order. If
    // any get throws, no helper is built and the later providers are never queried. Every call
    // repeats all eight lookups, so whether two helpers share a dependency depends on how that
    // provider scopes its value.
    return newInstance(experimentHelperProvider.get(), getServicesFeaturesConfigUseCaseProvider.get(), servicesFeaturesConfigDataStoreProvider.get(), servicesFeaturesConfigMapperProvider.get(), timeProvider.get(), getServicesAdConfigStatusUseCaseProvider.get(), categoryFeatureCheckerUtilsProvider.get(), getServicesAdPreferencesUseCaseProvider.get());
  }

  /**
   * This static entry point is equivalent to the constructor: it validates and resolves nothing,
   * so no provider is queried until get is called.
   */
  public static ServicesFeaturesConfigHelperImpl_Factory create(
      Provider<ExperimentHelper> experimentHelperProvider,
      Provider<GetServicesFeaturesConfigUseCase> getServicesFeaturesConfigUseCaseProvider,
      Provider<ServicesFeaturesConfigDataStore> servicesFeaturesConfigDataStoreProvider,
      Provider<ServicesFeaturesConfigMapper> servicesFeaturesConfigMapperProvider,
      Provider<TimeProvider> timeProvider,
      Provider<GetServicesAdConfigStatusUseCase> getServicesAdConfigStatusUseCaseProvider,
      Provider<CategoryFeatureCheckerUtils> categoryFeatureCheckerUtilsProvider,
      Provider<GetServicesAdPreferencesUseCase> getServicesAdPreferencesUseCaseProvider) {
    return new ServicesFeaturesConfigHelperImpl_Factory(experimentHelperProvider, getServicesFeaturesConfigUseCaseProvider, servicesFeaturesConfigDataStoreProvider, servicesFeaturesConfigMapperProvider, timeProvider, getServicesAdConfigStatusUseCaseProvider, categoryFeatureCheckerUtilsProvider, getServicesAdPreferencesUseCaseProvider);
  }

  /**
   * Skips providers entirely, passing ready instances straight to the helper's constructor in the
   * same positional order.
   */
  public static ServicesFeaturesConfigHelperImpl newInstance(ExperimentHelper experimentHelper,
      GetServicesFeaturesConfigUseCase getServicesFeaturesConfigUseCase,
      ServicesFeaturesConfigDataStore servicesFeaturesConfigDataStore,
      ServicesFeaturesConfigMapper servicesFeaturesConfigMapper, TimeProvider timeProvider,
      GetServicesAdConfigStatusUseCase getServicesAdConfigStatusUseCase,
      CategoryFeatureCheckerUtils categoryFeatureCheckerUtils,
      GetServicesAdPreferencesUseCase getServicesAdPreferencesUseCase) {
    return new ServicesFeaturesConfigHelperImpl(experimentHelper, getServicesFeaturesConfigUseCase, servicesFeaturesConfigDataStore, servicesFeaturesConfigMapper, timeProvider, getServicesAdConfigStatusUseCase, categoryFeatureCheckerUtils, getServicesAdPreferencesUseCase);
  }
}
