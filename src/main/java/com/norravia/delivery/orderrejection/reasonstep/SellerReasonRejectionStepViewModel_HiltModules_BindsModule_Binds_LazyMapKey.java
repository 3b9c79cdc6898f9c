package com.norravia.delivery.orderrejection.reasonstep;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key SellerReasonRejectionStepViewModel for the lazy class-key map entry of
 * SellerReasonRejectionStepViewModel_HiltModules.BindsModule.binds(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class SellerReasonRejectionStepViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static SellerReasonRejectionStepViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.delivery.orderrejection.reasonstep.SellerReasonRejectionStepViewModel";
}
