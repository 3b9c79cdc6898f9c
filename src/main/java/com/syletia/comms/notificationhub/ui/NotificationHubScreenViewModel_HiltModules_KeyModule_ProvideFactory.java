/*
 * Dagger factory for the Boolean that
 * NotificationHubScreenViewModel_HiltModules.KeyModule.provide() returns, qualified for Hilt's
 * view model key set. It keeps no state: create() hands out one shared instance, and get() boxes
 * the static provide() result.
 */
package com.syletia.comms.notificationhub.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class NotificationHubScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NotificationHubScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NotificationHubScreenViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder class on first access to INSTANCE, so the single factory is
   * created lazily, without explicit locking.
   */
  private static final class InstanceHolder {
    private static final NotificationHubScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NotificationHubScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
