package com.norravia.common.category.chooser;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key CategorySuggesterViewModel for the lazy class-key map entry of
 * CategorySuggesterViewModel_HiltModules.KeyModule.provide(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class CategorySuggesterViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static CategorySuggesterViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.common.category.chooser.CategorySuggesterViewModel";
}
