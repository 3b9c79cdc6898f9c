/*
 * Builds DataCollectionStore objects to satisfy Dagger's Factory contract. The constructor or
 * create() stores a Context provider and a BugTrackerInterface provider. Each get() then takes one
 * value from each provider and passes both to newInstance.
 */
package com.norravia.useraccounts.data;

import android.content.Context;

import com.norravia.common.util.BugTrackerInterface;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class DataCollectionStore_Factory implements Factory<DataCollectionStore> {
  private final Provider<Context> contextProvider;

  private final Provider<BugTrackerInterface> bugTrackerInterfaceProvider;

  public DataCollectionStore_Factory(Provider<Context> contextProvider,
      Provider<BugTrackerInterface> bugTrackerInterfaceProvider) {
    this.contextProvider = contextProvider;
    this.bugTrackerInterfaceProvider = bugTrackerInterfaceProvider;
  }

  /**
   * Returns a new store on every call and keeps no instance here, so the reuse implied by the
   * Singleton scope metadata is not done by this class. The Context is fetched before the bug
   * tracker.
   */
  @Override
  public DataCollectionStore get() {
    return newInstance(contextProvider.get(), bugTrackerInterfaceProvider.get());
  }

  public static DataCollectionStore_Factory create(Provider<Context> contextProvider,
      Provider<BugTrackerInterface> bugTrackerInterfaceProvider) {
    return new DataCollectionStore_Factory(contextProvider, bugTrackerInterfaceProvider);
  }

  public static DataCollectionStore newInstance(Context context,
      BugTrackerInterface bugTrackerInterface) {
    return new DataCollectionStore(context, bugTrackerInterface);
  }
}
