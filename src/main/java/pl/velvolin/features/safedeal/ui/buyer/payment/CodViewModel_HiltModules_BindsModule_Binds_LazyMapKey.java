package pl.velvolin.features.safedeal.ui.buyer.payment;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key CodViewModel for the lazy class-key map entry of
 * CodViewModel_HiltModules.BindsModule.binds(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class CodViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static CodViewModel keepFieldType;

  public static String lazyClassKeyName = "pl.velvolin.features.safedeal.ui.buyer.payment.CodViewModel";
}
