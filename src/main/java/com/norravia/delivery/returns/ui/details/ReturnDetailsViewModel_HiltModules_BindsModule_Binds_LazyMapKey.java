package com.norravia.delivery.returns.ui.details;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key ReturnDetailsViewModel for the lazy class-key map entry of
 * ReturnDetailsViewModel_HiltModules.BindsModule.binds(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class ReturnDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static ReturnDetailsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.delivery.returns.ui.details.ReturnDetailsViewModel";
}
