package com.syletia.olx.monetization.presentation.sellertakerate;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key ProductsViewModel for the lazy class-key map entry of
 * ProductsViewModel_HiltModules.KeyModule.provide(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class ProductsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static ProductsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.syletia.olx.monetization.presentation.sellertakerate.ProductsViewModel";
}
