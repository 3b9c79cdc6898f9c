package com.norravia.delivery.returns.ui.summary;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key SummaryViewModelImpl for the lazy class-key map entry of
 * SummaryViewModelImpl_HiltModules.KeyModule.provide(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class SummaryViewModelImpl_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static SummaryViewModelImpl keepFieldType;

  public static String lazyClassKeyName = "com.norravia.delivery.returns.ui.summary.SummaryViewModelImpl";
}
