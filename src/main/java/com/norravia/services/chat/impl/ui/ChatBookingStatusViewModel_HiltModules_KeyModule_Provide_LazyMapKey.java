package com.norravia.services.chat.impl.ui;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key ChatBookingStatusViewModel for the lazy class-key map entry of
 * ChatBookingStatusViewModel_HiltModules.KeyModule.provide(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class ChatBookingStatusViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static ChatBookingStatusViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.services.chat.impl.ui.ChatBookingStatusViewModel";
}
