package com.norravia.delivery.pl.impl.ui;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key KycRetryViewModel for the lazy class-key map entry of
 * KycRetryViewModel_HiltModules.BindsModule.binds(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class KycRetryViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static KycRetryViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.delivery.pl.impl.ui.KycRetryViewModel";
}
