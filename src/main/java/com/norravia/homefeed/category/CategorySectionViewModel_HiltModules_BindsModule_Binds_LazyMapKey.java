package com.norravia.homefeed.category;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key CategorySectionViewModel for the lazy class-key map entry of
 * CategorySectionViewModel_HiltModules.BindsModule.binds(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class CategorySectionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static CategorySectionViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.homefeed.category.CategorySectionViewModel";
}
