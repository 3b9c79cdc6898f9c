package com.norravia.myads.impl.actions.remove;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key RemoveAdViewModel for the lazy class-key map entry of
 * RemoveAdViewModel_HiltModules.BindsModule.binds(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class RemoveAdViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static RemoveAdViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.myads.impl.actions.remove.RemoveAdViewModel";
}
