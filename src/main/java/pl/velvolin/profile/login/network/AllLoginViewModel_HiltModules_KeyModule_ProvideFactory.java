/*
 * Supplies the string that AllLoginViewModel_HiltModules.KeyModule.provide() returns as a Dagger
 * Factory<String>, qualified as an entry of Hilt's view-model key set. get(), create() and the
 * static provide() all lead to that one module call, and create() returns one shared factory
 * instead of building a new one.
 */
package pl.velvolin.profile.login.network;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class AllLoginViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AllLoginViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return AllLoginViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.getInstance();
  }

  public static String provide() {
    // Throws instead of returning if the module gives null, so the key set never receives a null
    // key.
    return Preconditions.checkNotNullFromProvides(AllLoginViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    /**
     * Built the first time InstanceHolder is loaded, and the JVM's class initialization keeps it
     * to a single instance.
     */
    private static final AllLoginViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AllLoginViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static AllLoginViewModel_HiltModules_KeyModule_ProvideFactory getInstance() {
      return INSTANCE;
    }
  }
}
