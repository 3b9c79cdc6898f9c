/*
 * Adapts DataStoreProvider_Factory to the DataStoreProvider.Factory interface: callers ask for a
 * provider by name through create, and the call is forwarded to the delegate's get.
 */
package com.norravia.services.sfc.impl.datastore;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DataStoreProvider_Factory_Impl implements DataStoreProvider.Factory {
  private final DataStoreProvider_Factory delegateFactory;

  public DataStoreProvider_Factory_Impl(DataStoreProvider_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public DataStoreProvider create(String dataStoreName) {
    return delegateFactory.get(dataStoreName);
  }

  // Both static methods wrap a single adapter in an InstanceFactory, which returns that same
  // adapter on every get. They differ only in which Provider type they return.
  public static javax.inject.Provider<DataStoreProvider.Factory> create(
      DataStoreProvider_Factory delegateFactory) {
    return InstanceFactory.create(new DataStoreProvider_Factory_Impl(delegateFactory));
  }

  public static Provider<DataStoreProvider.Factory> createFactoryProvider(
      DataStoreProvider_Factory delegateFactory) {
    return InstanceFactory.create(new DataStoreProvider_Factory_Impl(delegateFactory));
  }
}
