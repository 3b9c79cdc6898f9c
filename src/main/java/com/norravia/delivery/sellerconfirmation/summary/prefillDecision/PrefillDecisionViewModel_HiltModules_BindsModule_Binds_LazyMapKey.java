package com.norravia.delivery.sellerconfirmation.summary.prefillDecision;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key PrefillDecisionViewModel for the lazy class-key map entry of
 * PrefillDecisionViewModel_HiltModules.BindsModule.binds(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class PrefillDecisionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static PrefillDecisionViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.delivery.sellerconfirmation.summary.prefillDecision.PrefillDecisionViewModel";
}
