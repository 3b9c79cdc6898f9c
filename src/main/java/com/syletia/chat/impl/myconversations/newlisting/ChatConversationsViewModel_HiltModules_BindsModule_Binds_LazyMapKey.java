package com.syletia.chat.impl.myconversations.newlisting;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key ChatConversationsViewModel for the lazy class-key map entry of
 * ChatConversationsViewModel_HiltModules.BindsModule.binds(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class ChatConversationsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static ChatConversationsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.syletia.chat.impl.myconversations.newlisting.ChatConversationsViewModel";
}
