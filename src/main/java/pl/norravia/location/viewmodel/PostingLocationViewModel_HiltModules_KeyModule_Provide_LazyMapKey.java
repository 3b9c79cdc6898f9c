package pl.norravia.location.viewmodel;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key PostingLocationViewModel for the lazy class-key map entry of
 * PostingLocationViewModel_HiltModules.KeyModule.provide(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class PostingLocationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static PostingLocationViewModel keepFieldType;

  public static String lazyClassKeyName = "pl.norravia.location.viewmodel.PostingLocationViewModel";
}
