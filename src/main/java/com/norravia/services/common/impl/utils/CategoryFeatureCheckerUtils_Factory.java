/*
 * Builds CategoryFeatureCheckerUtils from a provider of ServicesFeaturesConfigDataStore: create
 * stores the provider, and each get call fetches a data store and passes it to newInstance, which
 * calls the constructor.
 */
package com.norravia.services.common.impl.utils;

import com.norravia.services.sfc.impl.datastore.ServicesFeaturesConfigDataStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Singleton scope metadata tells the component to reuse one instance; get itself keeps no
 * cache and builds a new object every time it runs.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CategoryFeatureCheckerUtils_Factory implements Factory<CategoryFeatureCheckerUtils> {
  private final Provider<ServicesFeaturesConfigDataStore> servicesFeaturesConfigDataStoreProvider;

  public CategoryFeatureCheckerUtils_Factory(
      Provider<ServicesFeaturesConfigDataStore> servicesFeaturesConfigDataStoreProvider) {
    this.servicesFeaturesConfigDataStoreProvider = servicesFeaturesConfigDataStoreProvider;
  }

  @Override
  public CategoryFeatureCheckerUtils get() {
    return newInstance(servicesFeaturesConfigDataStoreProvider.get());
  }

  public static CategoryFeatureCheckerUtils_Factory create(
      Provider<ServicesFeaturesConfigDataStore> servicesFeaturesConfigDataStoreProvider) {
    return new CategoryFeatureCheckerUtils_Factory(servicesFeaturesConfigDataStoreProvider);
  }

  public static CategoryFeatureCheckerUtils newInstance(
      ServicesFeaturesConfigDataStore servicesFeaturesConfigDataStore) {
    return new CategoryFeatureCheckerUtils(servicesFeaturesConfigDataStore);
  }
}
