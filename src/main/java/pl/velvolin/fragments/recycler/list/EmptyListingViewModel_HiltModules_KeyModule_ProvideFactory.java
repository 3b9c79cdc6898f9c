/*
 * Supplies the String key recorded under the HiltViewModelMap.KeySet qualifier by delegating to
 * KeyModule.provide(). The factory has no state, so one shared instance serves every caller.
 */
package pl.velvolin.fragments.recycler.list;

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
public final class EmptyListingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EmptyListingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is initialised on first access, so the single instance is created lazily,
    // and JVM class initialisation makes that creation happen once even across threads.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null key from KeyModule.provide() fails with a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(EmptyListingViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    private static final EmptyListingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EmptyListingViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
