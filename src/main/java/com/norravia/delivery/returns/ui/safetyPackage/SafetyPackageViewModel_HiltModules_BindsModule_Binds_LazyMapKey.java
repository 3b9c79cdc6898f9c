package com.norravia.delivery.returns.ui.safetyPackage;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key SafetyPackageViewModel for the lazy class-key map entry of
 * SafetyPackageViewModel_HiltModules.BindsModule.binds(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class SafetyPackageViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static SafetyPackageViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.delivery.returns.ui.safetyPackage.SafetyPackageViewModel";
}
