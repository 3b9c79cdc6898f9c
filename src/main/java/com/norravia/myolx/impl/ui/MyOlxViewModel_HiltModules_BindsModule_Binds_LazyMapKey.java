package com.norravia.myolx.impl.ui;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key MyOlxViewModel for the lazy class-key map entry of
 * MyOlxViewModel_HiltModules.BindsModule.binds(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class MyOlxViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static MyOlxViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.myolx.impl.ui.MyOlxViewModel";
}
