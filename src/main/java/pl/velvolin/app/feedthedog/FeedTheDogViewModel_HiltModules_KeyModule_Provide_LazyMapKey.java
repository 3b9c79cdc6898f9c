package pl.velvolin.app.feedthedog;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key FeedTheDogViewModel for the lazy class-key map entry of
 * FeedTheDogViewModel_HiltModules.KeyModule.provide(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class FeedTheDogViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static FeedTheDogViewModel keepFieldType;

  public static String lazyClassKeyName = "pl.velvolin.app.feedthedog.FeedTheDogViewModel";
}
