/*
 * Creates DataCollectionTraderInfoInterceptor objects. On each get() it draws a dispatcher set, a
 * DataCollectionStore and a TraderBugTracker from three stored providers and passes them to
 * newInstance. The empty scope metadata records no scope, so every get() yields a separate
 * interceptor. Whether the store inside it is shared depends on what dataCollectionStoreProvider
 * returns.
 */
package com.norravia.useraccounts.data;

import com.norravia.common.domain.AppCoroutineDispatchers;
import com.norravia.useraccounts.bugtracker.TraderBugTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DataCollectionTraderInfoInterceptor_Factory implements Factory<DataCollectionTraderInfoInterceptor> {
  private final Provider<AppCoroutineDispatchers> dispatchersProvider;

  private final Provider<DataCollectionStore> dataCollectionStoreProvider;

  private final Provider<TraderBugTracker> bugTrackerProvider;

  public DataCollectionTraderInfoInterceptor_Factory(
      Provider<AppCoroutineDispatchers> dispatchersProvider,
      Provider<DataCollectionStore> dataCollectionStoreProvider,
      Provider<TraderBugTracker> bugTrackerProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.dataCollectionStoreProvider = dataCollectionStoreProvider;
    this.bugTrackerProvider = bugTrackerProvider;
  }

  /**
   * Providers are read left to right: dispatchers, then the store, then the bug tracker. If an
   * earlier provider throws, the later ones are never called and no interceptor is built.
   */
  @Override
  public DataCollectionTraderInfoInterceptor get() {
    return newInstance(dispatchersProvider.get(), dataCollectionStoreProvider.get(), bugTrackerProvider.get());
  }

  public static DataCollectionTraderInfoInterceptor_Factory create(
      Provider<AppCoroutineDispatchers> dispatchersProvider,
      Provider<DataCollectionStore> dataCollectionStoreProvider,
      Provider<TraderBugTracker> bugTrackerProvider) {
    return new DataCollectionTraderInfoInterceptor_Factory(dispatchersProvider, dataCollectionStoreProvider, bugTrackerProvider);
  }

  /**
   * Direct construction path that skips the providers, so the caller must supply all three values
   * itself.
   */
  public static DataCollectionTraderInfoInterceptor newInstance(
      AppCoroutineDispatchers dispatchers, DataCollectionStore dataCollectionStore,
      TraderBugTracker bugTracker) {
    return new DataCollectionTraderInfoInterceptor(dispatchers, dataCollectionStore, bugTracker);
  }
}
