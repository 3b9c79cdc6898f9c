/*
 * Builds an ER2218Impl for the dependency graph from an ExperimentHelper and a SharedPreferences.
 * Both inputs are taken from their Providers each time get() runs, and every call constructs a new
 * instance through newInstance. Callers that already hold both values can call newInstance
 * directly and get the same result.
 */
package com.norravia.listing.filters.experiment;

import android.content.SharedPreferences;
import com.norravia.common.core.helpers.ExperimentHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * An input of this binding carries a Named qualifier, recorded here.
 */
@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ER2218Impl_Factory implements Factory<ER2218Impl> {
  private final Provider<ExperimentHelper> experimentHelperProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public ER2218Impl_Factory(Provider<ExperimentHelper> experimentHelperProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.experimentHelperProvider = experimentHelperProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public ER2218Impl get() {
    // The helper is read first, then the preferences, matching the constructor's parameter order.
    return newInstance(experimentHelperProvider.get(), sharedPreferencesProvider.get());
  }

  public static ER2218Impl_Factory create(Provider<ExperimentHelper> experimentHelperProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new ER2218Impl_Factory(experimentHelperProvider, sharedPreferencesProvider);
  }

  public static ER2218Impl newInstance(ExperimentHelper experimentHelper,
      SharedPreferences sharedPreferences) {
    return new ER2218Impl(experimentHelper, sharedPreferences);
  }
}
