/*
 * Builds OptInSettingsDataStoreManagerImpl for Dagger from an Android Context. The qualifier
 * metadata lists ApplicationContext as the only qualifier, and the Context is the only dependency.
 * So the Context comes from Hilt's application-context binding, not from an activity.
 */
package com.norravia.delivery.optin.settings;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class OptInSettingsDataStoreManagerImpl_Factory implements Factory<OptInSettingsDataStoreManagerImpl> {
  private final Provider<Context> contextProvider;

  public OptInSettingsDataStoreManagerImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public OptInSettingsDataStoreManagerImpl get() {
    // A new manager is constructed on every call, because this factory holds only the Context
    // provider and no instance.
    return newInstance(contextProvider.get());
  }

  public static OptInSettingsDataStoreManagerImpl_Factory create(
      Provider<Context> contextProvider) {
    return new OptInSettingsDataStoreManagerImpl_Factory(contextProvider);
  }

  public static OptInSettingsDataStoreManagerImpl newInstance(Context context) {
    return new OptInSettingsDataStoreManagerImpl(context);
  }
}
