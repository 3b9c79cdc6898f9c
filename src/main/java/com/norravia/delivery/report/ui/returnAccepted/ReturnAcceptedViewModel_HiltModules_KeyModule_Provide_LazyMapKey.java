package com.norravia.delivery.report.ui.returnAccepted;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key ReturnAcceptedViewModel for the lazy class-key map entry of
 * ReturnAcceptedViewModel_HiltModules.KeyModule.provide(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class ReturnAcceptedViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static ReturnAcceptedViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.delivery.report.ui.returnAccepted.ReturnAcceptedViewModel";
}
