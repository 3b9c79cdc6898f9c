/*
 * Supplies the boolean returned by the view model's key module, under the HiltViewModelMap.KeySet
 * qualifier. get() and provide() both delegate to KeyModule.provide() on every call, and nothing
 * is cached. create() always returns one shared factory held by InstanceHolder.
 */
package com.syletia.chat.impl.conversation.newconversation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ChatConversationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ChatConversationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ChatConversationViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder class once, on the first create() call, so every caller gets
   * the same instance without locking.
   */
  public static final class InstanceHolder {
    private static final ChatConversationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChatConversationViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
