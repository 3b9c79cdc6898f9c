package com.syletia.chat.impl.conversation.newconversation;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key ChatConversationViewModel for the lazy class-key map entry of
 * ChatConversationViewModel_HiltModules.KeyModule.provide(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class ChatConversationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static ChatConversationViewModel keepFieldType;

  public static String lazyClassKeyName = "com.syletia.chat.impl.conversation.newconversation.ChatConversationViewModel";
}
