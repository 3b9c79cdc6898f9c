package com.norravia.phoneverification.impl.enterphone;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key EnterPhoneViewModel for the lazy class-key map entry of
 * EnterPhoneViewModel_HiltModules.KeyModule.provide(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class EnterPhoneViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static EnterPhoneViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.phoneverification.impl.enterphone.EnterPhoneViewModel";
}
