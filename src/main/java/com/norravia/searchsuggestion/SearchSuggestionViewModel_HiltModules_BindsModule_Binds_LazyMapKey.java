package com.norravia.searchsuggestion;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key SearchSuggestionViewModel for the lazy class-key map entry of
 * SearchSuggestionViewModel_HiltModules.BindsModule.binds(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class SearchSuggestionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static SearchSuggestionViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.searchsuggestion.SearchSuggestionViewModel";
}
