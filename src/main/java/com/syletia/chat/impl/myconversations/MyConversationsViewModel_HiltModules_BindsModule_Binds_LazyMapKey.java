package com.syletia.chat.impl.myconversations;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key MyConversationsViewModel for the lazy class-key map entry of
 * MyConversationsViewModel_HiltModules.BindsModule.binds(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class MyConversationsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static MyConversationsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.syletia.chat.impl.myconversations.MyConversationsViewModel";
}
