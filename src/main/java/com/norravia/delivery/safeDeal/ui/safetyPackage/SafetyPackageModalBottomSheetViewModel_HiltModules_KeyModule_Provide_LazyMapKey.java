package com.norravia.delivery.safeDeal.ui.safetyPackage;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key SafetyPackageModalBottomSheetViewModel for the lazy class-key map entry of
 * SafetyPackageModalBottomSheetViewModel_HiltModules.KeyModule.provide(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class SafetyPackageModalBottomSheetViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static SafetyPackageModalBottomSheetViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.delivery.safeDeal.ui.safetyPackage.SafetyPackageModalBottomSheetViewModel";
}
