package com.norravia.delivery.orderrejection.reasonstep;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key BuyerReasonRejectionStepViewModel for the lazy class-key map entry of
 * BuyerReasonRejectionStepViewModel_HiltModules.KeyModule.provide(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class BuyerReasonRejectionStepViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static BuyerReasonRejectionStepViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.delivery.orderrejection.reasonstep.BuyerReasonRejectionStepViewModel";
}
