package pl.velvolin.features.safedeal.ui.acceptancerate;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key AcceptanceRateViewModel for the lazy class-key map entry of
 * AcceptanceRateViewModel_HiltModules.KeyModule.provide(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class AcceptanceRateViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static AcceptanceRateViewModel keepFieldType;

  public static String lazyClassKeyName = "pl.velvolin.features.safedeal.ui.acceptancerate.AcceptanceRateViewModel";
}
