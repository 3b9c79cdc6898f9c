package com.norravia.myads.impl.list;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key MyAdsViewModel for the lazy class-key map entry of
 * MyAdsViewModel_HiltModules.KeyModule.provide(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class MyAdsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static MyAdsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.myads.impl.list.MyAdsViewModel";
}
