package pl.velvolin.fragments;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key AdGalleryViewModel for the lazy class-key map entry of
 * AdGalleryViewModel_HiltModules.KeyModule.provide(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class AdGalleryViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static AdGalleryViewModel keepFieldType;

  public static String lazyClassKeyName = "pl.velvolin.fragments.AdGalleryViewModel";
}
