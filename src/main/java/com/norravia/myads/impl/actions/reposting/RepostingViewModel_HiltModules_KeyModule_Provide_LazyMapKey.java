package com.norravia.myads.impl.actions.reposting;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key RepostingViewModel for the lazy class-key map entry of
 * RepostingViewModel_HiltModules.KeyModule.provide(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class RepostingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static RepostingViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.myads.impl.actions.reposting.RepostingViewModel";
}
