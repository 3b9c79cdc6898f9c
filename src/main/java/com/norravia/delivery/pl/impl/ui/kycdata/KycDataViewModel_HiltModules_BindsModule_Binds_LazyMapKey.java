package com.norravia.delivery.pl.impl.ui.kycdata;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key KycDataViewModel for the lazy class-key map entry of
 * KycDataViewModel_HiltModules.BindsModule.binds(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class KycDataViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static KycDataViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.delivery.pl.impl.ui.kycdata.KycDataViewModel";
}
