/*
 * Yields the String key registered under the HiltViewModelMap.KeySet qualifier for
 * ComposableExtendViewModel. Calling get() on the shared instance and calling the static provide()
 * both end in ComposableExtendViewModel_HiltModules.KeyModule.provide().
 */
package com.syletia.olx.monetization.presentation.extend;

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
    "rawtypes"
})
public final class ComposableExtendViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ComposableExtendViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The JVM initializes InstanceHolder on its first access and runs that initialization at most
    // once, even under concurrent calls. The single instance is therefore created lazily, and
    // sharing it costs nothing because the factory keeps no fields.
    return InstanceHolder.getInstance();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ComposableExtendViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    private static final ComposableExtendViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ComposableExtendViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static ComposableExtendViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
