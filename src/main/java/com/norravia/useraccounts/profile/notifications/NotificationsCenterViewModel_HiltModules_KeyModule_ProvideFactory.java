/*
 * Supplies the Boolean returned by NotificationsCenterViewModel_HiltModules.KeyModule.provide
 * through a provider under the HiltViewModelMap.KeySet qualifier. Since the factory holds no
 * fields, create returns one shared instance from InstanceHolder instead of allocating each time.
 */
package com.norravia.useraccounts.profile.notifications;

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
public final class NotificationsCenterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // provide returns a primitive boolean, which is autoboxed here to meet the Factory contract.
    return provide();
  }

  public static NotificationsCenterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.instance();
  }

  public static boolean provide() {
    return NotificationsCenterViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * Created lazily on first access to InstanceHolder, once only, under the JVM's
     * class-initialisation locking.
     */
    private static final NotificationsCenterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NotificationsCenterViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}

    public static NotificationsCenterViewModel_HiltModules_KeyModule_ProvideFactory instance() {
      return INSTANCE;
    }
  }
}
