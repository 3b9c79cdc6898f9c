package pl.velvolin.activities.deeplinking;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key DeepLinkingViewModel for the lazy class-key map entry of
 * DeepLinkingViewModel_HiltModules.KeyModule.provide(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class DeepLinkingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static DeepLinkingViewModel keepFieldType;

  public static String lazyClassKeyName = "pl.velvolin.activities.deeplinking.DeepLinkingViewModel";
}
