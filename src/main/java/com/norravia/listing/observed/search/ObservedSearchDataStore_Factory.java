/*
 * Builds ObservedSearchDataStore instances from an application context and the coroutine
 * dispatchers, each taken from its own provider when get runs. The static create and newInstance
 * methods let callers either wrap providers or pass ready values directly.
 */
package com.norravia.listing.observed.search;

import android.content.Context;

import com.norravia.common.domain.AppCoroutineDispatchers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The singleton scope recorded here is not enforced by this class: get constructs a new store on
 * every call, so any caching has to come from whatever wraps the factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ObservedSearchDataStore_Factory implements Factory<ObservedSearchDataStore> {
  private final Provider<Context> contextProvider;

  private final Provider<AppCoroutineDispatchers> dispatchersProvider;

  public ObservedSearchDataStore_Factory(Provider<Context> contextProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider) {
    this.contextProvider = contextProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public ObservedSearchDataStore get() {
    return newInstance(contextProvider.get(), dispatchersProvider.get());
  }

  public static ObservedSearchDataStore_Factory create(Provider<Context> contextProvider,
      Provider<AppCoroutineDispatchers> dispatchersProvider) {
    return new ObservedSearchDataStore_Factory(contextProvider, dispatchersProvider);
  }

  public static ObservedSearchDataStore newInstance(Context context,
      AppCoroutineDispatchers dispatchers) {
    return new ObservedSearchDataStore(context, dispatchers);
  }
}
