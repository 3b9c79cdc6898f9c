/*
 * Wraps ChatInputViewModel_HiltModules.KeyModule.provide() as a Factory<Boolean> qualified in its
 * metadata with HiltViewModelMap.KeySet. It has no state, so one instance held in InstanceHolder
 * serves every create() call, and get() boxes the primitive result.
 */
package com.syletia.chat.impl.conversation.input;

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
public final class ChatInputViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ChatInputViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ChatInputViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * Built during InstanceHolder's class initialisation, which the JVM performs once, so
     * instance() and create() share it.
     */
    private static final ChatInputViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChatInputViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static ChatInputViewModel_HiltModules_KeyModule_ProvideFactory instance() {
      return INSTANCE;
    }
  }
}
