package pl.velvolin.features.safedeal.ui.buyer.purchasedetails;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key PurchaseDetailsViewModel for the lazy class-key map entry of
 * PurchaseDetailsViewModel_HiltModules.BindsModule.binds(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class PurchaseDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static PurchaseDetailsViewModel keepFieldType;

  public static String lazyClassKeyName = "pl.velvolin.features.safedeal.ui.buyer.purchasedetails.PurchaseDetailsViewModel";
}
