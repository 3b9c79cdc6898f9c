package com.norravia.common.category.chooser;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key CategoryChooserViewModel for the lazy class-key map entry of
 * CategoryChooserViewModel_HiltModules.BindsModule.binds(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class CategoryChooserViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static CategoryChooserViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.common.category.chooser.CategoryChooserViewModel";
}
