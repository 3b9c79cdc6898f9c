package com.norravia.myads.impl.owneractions;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key OwnerActionsViewModel for the lazy class-key map entry of
 * OwnerActionsViewModel_HiltModules.KeyModule.provide(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class OwnerActionsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static OwnerActionsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.myads.impl.owneractions.OwnerActionsViewModel";
}
