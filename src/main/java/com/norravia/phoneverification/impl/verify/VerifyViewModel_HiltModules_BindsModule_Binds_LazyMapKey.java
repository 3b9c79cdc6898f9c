package com.norravia.phoneverification.impl.verify;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key VerifyViewModel for the lazy class-key map entry of
 * VerifyViewModel_HiltModules.BindsModule.binds(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class VerifyViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static VerifyViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.phoneverification.impl.verify.VerifyViewModel";
}
