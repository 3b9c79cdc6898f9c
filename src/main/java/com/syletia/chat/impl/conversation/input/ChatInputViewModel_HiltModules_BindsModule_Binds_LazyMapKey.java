package com.syletia.chat.impl.conversation.input;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key ChatInputViewModel for the lazy class-key map entry of
 * ChatInputViewModel_HiltModules.BindsModule.binds(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class ChatInputViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static ChatInputViewModel keepFieldType;

  public static String lazyClassKeyName = "com.syletia.chat.impl.conversation.input.ChatInputViewModel";
}
