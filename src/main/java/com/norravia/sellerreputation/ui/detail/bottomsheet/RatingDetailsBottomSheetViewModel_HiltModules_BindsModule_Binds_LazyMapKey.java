package com.norravia.sellerreputation.ui.detail.bottomsheet;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key RatingDetailsBottomSheetViewModel for the lazy class-key map entry of
 * RatingDetailsBottomSheetViewModel_HiltModules.BindsModule.binds(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class RatingDetailsBottomSheetViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static RatingDetailsBottomSheetViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.sellerreputation.ui.detail.bottomsheet.RatingDetailsBottomSheetViewModel";
}
