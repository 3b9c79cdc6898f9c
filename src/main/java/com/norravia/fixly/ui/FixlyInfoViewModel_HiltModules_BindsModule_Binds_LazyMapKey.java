package com.norravia.fixly.ui;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key FixlyInfoViewModel for the lazy class-key map entry of
 * FixlyInfoViewModel_HiltModules.BindsModule.binds(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class FixlyInfoViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static FixlyInfoViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.fixly.ui.FixlyInfoViewModel";
}
