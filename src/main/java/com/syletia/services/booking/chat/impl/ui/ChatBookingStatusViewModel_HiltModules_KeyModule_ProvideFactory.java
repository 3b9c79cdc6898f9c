/*
 * Dagger factory for the Boolean marked with the HiltViewModelMap.KeySet qualifier for the chat
 * booking status ViewModel. get() boxes the value from KeyModule.provide(), and create() returns
 * one shared instance.
 */
package com.syletia.services.booking.chat.impl.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ChatBookingStatusViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ChatBookingStatusViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.instance();
  }

  public static boolean provide() {
    return ChatBookingStatusViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is created when this holder class is first initialized. The factory keeps no fields,
   * so all create() callers can share it.
   */
  public static final class InstanceHolder {
    private static final ChatBookingStatusViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChatBookingStatusViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}

    public static ChatBookingStatusViewModel_HiltModules_KeyModule_ProvideFactory instance() {
      return INSTANCE;
    }
  }
}
