/*
 * Dagger factory for the Boolean that NotificationHubIconViewModel_HiltModules.KeyModule.provide()
 * returns, qualified for Hilt's view model key set. Having no state, it shares one instance from
 * create(), and get() simply boxes the static provide() result.
 */
package com.syletia.comms.notificationhub.ui.icon;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class NotificationHubIconViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NotificationHubIconViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NotificationHubIconViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Lazily created the first time INSTANCE is read, since the JVM initializes this nested class
   * only then.
   */
  private static final class InstanceHolder {
    private static final NotificationHubIconViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NotificationHubIconViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
