package com.norravia.useraccounts.ui;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key TraderTypeViewModel for the lazy class-key map entry of
 * TraderTypeViewModel_HiltModules.BindsModule.binds(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class TraderTypeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static TraderTypeViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.useraccounts.ui.TraderTypeViewModel";
}
