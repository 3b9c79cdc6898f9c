package com.norravia.sellerreputation.ui.score;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key ScoreViewModel for the lazy class-key map entry of
 * ScoreViewModel_HiltModules.BindsModule.binds(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class ScoreViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static ScoreViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.sellerreputation.ui.score.ScoreViewModel";
}
