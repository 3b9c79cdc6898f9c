/*
 * Wraps SingleAdLoadableViewModel_HiltModules.KeyModule.provide in a Dagger Factory of Boolean.
 * get and the static provide both return its constant true, and create always returns the one
 * instance held by InstanceHolder, since the factory keeps no state.
 */
package pl.velvolin.fragments.myaccount.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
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
public final class SingleAdLoadableViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SingleAdLoadableViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.getInstance();
  }

  public static boolean provide() {
    return SingleAdLoadableViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * Initialised on the first getInstance call through JVM class loading, which builds this
     * instance once without explicit locking.
     */
    private static final SingleAdLoadableViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SingleAdLoadableViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static SingleAdLoadableViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
