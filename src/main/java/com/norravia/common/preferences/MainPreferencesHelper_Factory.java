/*
 * Dagger's factory for MainPreferencesHelper: it holds a provider of the Context marked as the
 * application context and, on each get, takes a Context from it and builds a helper through
 * newInstance; the metadata records the singleton scope and the qualifier.
 */
package com.norravia.common.preferences;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainPreferencesHelper_Factory implements Factory<MainPreferencesHelper> {
  private final Provider<Context> contextProvider;

  public MainPreferencesHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MainPreferencesHelper get() {
    // The provider is asked on each get rather than at construction, so the Context is taken only
    // when a helper is built.
    return newInstance(contextProvider.get());
  }

  public static MainPreferencesHelper_Factory create(Provider<Context> contextProvider) {
    return new MainPreferencesHelper_Factory(contextProvider);
  }

  public static MainPreferencesHelper newInstance(Context context) {
    return new MainPreferencesHelper(context);
  }
}
