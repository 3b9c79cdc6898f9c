/*
 * Provides the String from AdPhoneViewModel_HiltModules.KeyModule.provide() under the
 * HiltViewModelMap.KeySet qualifier. Both get() and the static provide() return that value after a
 * null check that throws when the module returns null. create() shares one factory instance, which
 * InstanceHolder builds on first use.
 */
package pl.velvolin.app.ad;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class AdPhoneViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AdPhoneViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.instance();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AdPhoneViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    /**
     * Built when InstanceHolder is first loaded, which happens on the first instance() call, with
     * the JVM guaranteeing a single initialization.
     */
    private static final AdPhoneViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AdPhoneViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}

    public static AdPhoneViewModel_HiltModules_KeyModule_ProvideFactory instance() {
      return INSTANCE;
    }
  }
}
