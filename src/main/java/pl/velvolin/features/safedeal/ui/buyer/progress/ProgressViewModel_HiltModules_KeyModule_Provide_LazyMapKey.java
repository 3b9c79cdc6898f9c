package pl.velvolin.features.safedeal.ui.buyer.progress;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key ProgressViewModel for the lazy class-key map entry of
 * ProgressViewModel_HiltModules.KeyModule.provide(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class ProgressViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static ProgressViewModel keepFieldType;

  public static String lazyClassKeyName = "pl.velvolin.features.safedeal.ui.buyer.progress.ProgressViewModel";
}
