/*
 * Exposes ChatBookingStatusViewModel_HiltModules.KeyModule.provide(), which returns true, to
 * Dagger as a Factory<Boolean> under the HiltViewModelMap.KeySet qualifier. The factory holds no
 * state, so one instance kept in the holder class is shared.
 */
package com.norravia.services.chat.impl.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChatBookingStatusViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  // Boxes true on each call; autoboxing goes through Boolean.valueOf, which returns the shared
  // Boolean.TRUE, so no new object is made.
  @Override
  public Boolean get() {
    return provide();
  }

  public static ChatBookingStatusViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.instance();
  }

  // Delegates to the module instead of returning true itself, so a change to the module's value
  // reaches this factory too.
  public static boolean provide() {
    return ChatBookingStatusViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final ChatBookingStatusViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChatBookingStatusViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static ChatBookingStatusViewModel_HiltModules_KeyModule_ProvideFactory instance() {
      return INSTANCE;
    }
  }
}
