/*
 * Builds ServicesFeaturesConfigDataStore for injection from a DataStoreProvider.Factory and a
 * TimeProvider, each resolved through its provider when get runs. The scope metadata names
 * javax.inject.Singleton, but this factory keeps no instance, so each direct get call constructs a
 * new data store.
 */
package com.norravia.services.sfc.impl.datastore;

import com.norravia.time.TimeProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ServicesFeaturesConfigDataStore_Factory implements Factory<ServicesFeaturesConfigDataStore> {
  /**
   * The data store receives this factory rather than a ready DataStoreProvider, and no store name
   * is passed here, so any name is chosen inside ServicesFeaturesConfigDataStore.
   */
  private final Provider<DataStoreProvider.Factory> dataStoreProviderFactoryProvider;

  private final Provider<TimeProvider> timeProvider;

  public ServicesFeaturesConfigDataStore_Factory(
      Provider<DataStoreProvider.Factory> dataStoreProviderFactoryProvider,
      Provider<TimeProvider> timeProvider) {
    this.dataStoreProviderFactoryProvider = dataStoreProviderFactoryProvider;
    this.timeProvider = timeProvider;
  }

  @Override
  public ServicesFeaturesConfigDataStore get() {
    return newInstance(dataStoreProviderFactoryProvider.get(), timeProvider.get());
  }

  public static ServicesFeaturesConfigDataStore_Factory create(
      Provider<DataStoreProvider.Factory> dataStoreProviderFactoryProvider,
      Provider<TimeProvider> timeProvider) {
    return new ServicesFeaturesConfigDataStore_Factory(dataStoreProviderFactoryProvider, timeProvider);
  }

  /**
   * Takes ready dependencies and calls the constructor directly, bypassing the providers.
   */
  public static ServicesFeaturesConfigDataStore newInstance(
      DataStoreProvider.Factory dataStoreProviderFactory, TimeProvider timeProvider) {
    return new ServicesFeaturesConfigDataStore(dataStoreProviderFactory, timeProvider);
  }
}
