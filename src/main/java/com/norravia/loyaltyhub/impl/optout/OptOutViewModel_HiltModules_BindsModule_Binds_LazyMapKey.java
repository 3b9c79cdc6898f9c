package com.norravia.loyaltyhub.impl.optout;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key OptOutViewModel for the lazy class-key map entry of
 * OptOutViewModel_HiltModules.BindsModule.binds(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class OptOutViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static OptOutViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.loyaltyhub.impl.optout.OptOutViewModel";
}
