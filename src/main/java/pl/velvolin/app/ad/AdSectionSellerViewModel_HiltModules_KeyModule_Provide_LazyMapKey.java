package pl.velvolin.app.ad;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key AdSectionSellerViewModel for the lazy class-key map entry of
 * AdSectionSellerViewModel_HiltModules.KeyModule.provide(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class AdSectionSellerViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static AdSectionSellerViewModel keepFieldType;

  public static String lazyClassKeyName = "pl.velvolin.app.ad.AdSectionSellerViewModel";
}
