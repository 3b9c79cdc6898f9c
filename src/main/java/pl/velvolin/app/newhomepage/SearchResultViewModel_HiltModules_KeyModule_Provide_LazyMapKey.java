package pl.velvolin.app.newhomepage;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key SearchResultViewModel for the lazy class-key map entry of
 * SearchResultViewModel_HiltModules.KeyModule.provide(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class SearchResultViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static SearchResultViewModel keepFieldType;

  public static String lazyClassKeyName = "pl.velvolin.app.newhomepage.SearchResultViewModel";
}
