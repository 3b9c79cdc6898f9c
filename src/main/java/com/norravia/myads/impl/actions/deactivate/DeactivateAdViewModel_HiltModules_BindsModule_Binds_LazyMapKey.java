package com.norravia.myads.impl.actions.deactivate;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key DeactivateAdViewModel for the lazy class-key map entry of
 * DeactivateAdViewModel_HiltModules.BindsModule.binds(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class DeactivateAdViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static DeactivateAdViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.myads.impl.actions.deactivate.DeactivateAdViewModel";
}
