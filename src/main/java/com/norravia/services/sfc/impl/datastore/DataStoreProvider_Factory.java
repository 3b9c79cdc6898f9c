/*
 * Constructs DataStoreProvider objects whose name the caller supplies at request time, while the
 * Context and dispatchers come from injection. Because of that runtime String, this class does not
 * implement Factory and its get takes a parameter. DataStoreProvider_Factory_Impl exposes it
 * through the DataStoreProvider.Factory interface.
 */
package com.norravia.services.sfc.impl.datastore;

import android.content.Context;

import com.norravia.common.domain.AppCoroutineDispatchers;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The qualifier metadata records that the injected Context is the Hilt application context.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DataStoreProvider_Factory {
  private final Provider<Context> contextProvider;

  private final Provider<AppCoroutineDispatchers> dispatchersProvider;

  public DataStoreProvider_Factory(Provider<Context> contextProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider) {
    this.contextProvider = contextProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  // The name is passed through unchanged, while the context and dispatchers are resolved anew on
  // every call.
  public DataStoreProvider get(String dataStoreName) {
    return newInstance(contextProvider.get(), dispatchersProvider.get(), dataStoreName);
  }

  public static DataStoreProvider_Factory create(Provider<Context> contextProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider) {
    return new DataStoreProvider_Factory(contextProvider, dispatchersProvider);
  }

  public static DataStoreProvider newInstance(Context context,
      AppCoroutineDispatchers dispatchers, String dataStoreName) {
    return new DataStoreProvider(context, dispatchers, dataStoreName);
  }
}
