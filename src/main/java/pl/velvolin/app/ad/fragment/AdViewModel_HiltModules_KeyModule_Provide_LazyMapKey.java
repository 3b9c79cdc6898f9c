package pl.velvolin.app.ad.fragment;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key AdViewModel for the lazy class-key map entry of
 * AdViewModel_HiltModules.KeyModule.provide(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class AdViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static AdViewModel keepFieldType;

  public static String lazyClassKeyName = "pl.velvolin.app.ad.fragment.AdViewModel";
}
