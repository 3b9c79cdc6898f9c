package com.norravia.useraccounts.ui;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key IntroViewModel for the lazy class-key map entry of
 * IntroViewModel_HiltModules.BindsModule.binds(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class IntroViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static IntroViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.useraccounts.ui.IntroViewModel";
}
