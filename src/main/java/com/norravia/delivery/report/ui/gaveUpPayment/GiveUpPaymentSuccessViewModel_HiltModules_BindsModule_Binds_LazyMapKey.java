package com.norravia.delivery.report.ui.gaveUpPayment;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key GiveUpPaymentSuccessViewModel for the lazy class-key map entry of
 * GiveUpPaymentSuccessViewModel_HiltModules.BindsModule.binds(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class GiveUpPaymentSuccessViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static GiveUpPaymentSuccessViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.delivery.report.ui.gaveUpPayment.GiveUpPaymentSuccessViewModel";
}
