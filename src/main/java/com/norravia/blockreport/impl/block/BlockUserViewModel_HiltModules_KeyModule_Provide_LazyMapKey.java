package com.norravia.blockreport.impl.block;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key BlockUserViewModel for the lazy class-key map entry of
 * BlockUserViewModel_HiltModules.KeyModule.provide(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class BlockUserViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static BlockUserViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.blockreport.impl.block.BlockUserViewModel";
}
