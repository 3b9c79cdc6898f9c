package pl.velvolin.settings.profile.phone;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Supplies the key-set entry that marks PhoneChangeViewModel as a Hilt view model; it holds no state,
 * so one shared instance serves every request.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class PhoneChangeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PhoneChangeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Always returns the same instance from the lazy holder instead of allocating a new factory.
    return InstanceHolder.getInstance();
  }

  public static boolean provide() {
    return PhoneChangeViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class defers creating INSTANCE until create() first touches it, and the JVM's class
   * initialisation makes that creation happen only once.
   */
  public static final class InstanceHolder {
    private static final PhoneChangeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PhoneChangeViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static PhoneChangeViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
