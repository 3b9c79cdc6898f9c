package com.norravia.sellerreputation.feedback.ui;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key CollectFeedbackViewModel for the lazy class-key map entry of
 * CollectFeedbackViewModel_HiltModules.KeyModule.provide(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class CollectFeedbackViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static CollectFeedbackViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.sellerreputation.feedback.ui.CollectFeedbackViewModel";
}
