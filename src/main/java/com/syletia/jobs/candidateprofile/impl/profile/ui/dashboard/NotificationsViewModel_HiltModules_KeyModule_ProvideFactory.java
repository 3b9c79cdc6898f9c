/*
 * Wraps NotificationsViewModel_HiltModules.KeyModule.provide() as a Dagger Factory of Boolean,
 * qualified with HiltViewModelMap.KeySet. get() forwards to the static provide(), and create()
 * returns the one factory stored in InstanceHolder, since the factory has no fields of its own.
 */
package com.syletia.jobs.candidateprofile.impl.profile.ui.dashboard;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class NotificationsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NotificationsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.instance();
  }

  public static boolean provide() {
    // get() autoboxes this primitive result into a Boolean, and the module method is called again
    // on every request because nothing here caches the value.
    return NotificationsViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final NotificationsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NotificationsViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}

    public static NotificationsViewModel_HiltModules_KeyModule_ProvideFactory instance() {
      return INSTANCE;
    }
  }
}
