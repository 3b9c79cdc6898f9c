/*
 * Supplies the String key returned by ObservedSearchViewModel_HiltModules.KeyModule.provide,
 * tagged with the HiltViewModelMap.KeySet qualifier. The factory holds no state, so create hands
 * out one shared instance.
 */
package com.norravia.listing.observed.search;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ObservedSearchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ObservedSearchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // If provide returns null, a NullPointerException is raised here, which stops a null key from
    // getting through.
    return Preconditions.checkNotNullFromProvides(ObservedSearchViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    private static final ObservedSearchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ObservedSearchViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
