/*
 * Supplies the String key that SummaryViewModelImpl contributes to Hilt's ViewModel key set,
 * taking it from KeyModule.provide and rejecting null. create hands out one shared factory with no
 * state, and get and the static provide return the same value.
 */
package com.norravia.delivery.returns.summary;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SummaryViewModelImpl_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SummaryViewModelImpl_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, so a null key fails here
    // rather than entering the key set.
    return Preconditions.checkNotNullFromProvides(SummaryViewModelImpl_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    private static final SummaryViewModelImpl_HiltModules_KeyModule_ProvideFactory INSTANCE = new SummaryViewModelImpl_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
