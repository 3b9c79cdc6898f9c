package pl.velvolin.fragments.postad.viewmodel;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key PostJobAdWithGdprViewModel for the lazy class-key map entry of
 * PostJobAdWithGdprViewModel_HiltModules.KeyModule.provide(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class PostJobAdWithGdprViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static PostJobAdWithGdprViewModel keepFieldType;

  public static String lazyClassKeyName = "pl.velvolin.fragments.postad.viewmodel.PostJobAdWithGdprViewModel";
}
