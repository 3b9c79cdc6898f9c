package com.syletia.olx.monetization.presentation.categories.viewmodel;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key SubCategoriesViewModel for the lazy class-key map entry of
 * SubCategoriesViewModel_HiltModules.BindsModule.binds(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class SubCategoriesViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static SubCategoriesViewModel keepFieldType;

  public static String lazyClassKeyName = "com.syletia.olx.monetization.presentation.categories.viewmodel.SubCategoriesViewModel";
}
