package pl.velvolin.features.safedeal.ui.buyer.experimentinstallments;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key PayInInstallmentsViewModel for the lazy class-key map entry of
 * PayInInstallmentsViewModel_HiltModules.KeyModule.provide(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class PayInInstallmentsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static PayInInstallmentsViewModel keepFieldType;

  public static String lazyClassKeyName = "pl.velvolin.features.safedeal.ui.buyer.experimentinstallments.PayInInstallmentsViewModel";
}
