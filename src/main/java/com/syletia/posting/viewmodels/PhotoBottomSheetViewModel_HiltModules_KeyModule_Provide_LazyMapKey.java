package com.syletia.posting.viewmodels;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key PhotoBottomSheetViewModel for the lazy class-key map entry of
 * PhotoBottomSheetViewModel_HiltModules.KeyModule.provide(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class PhotoBottomSheetViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static PhotoBottomSheetViewModel keepFieldType;

  public static String lazyClassKeyName = "com.syletia.posting.viewmodels.PhotoBottomSheetViewModel";
}
