package pl.velvolin.sellerreputation.feedback;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key FeedbackViewModel for the lazy class-key map entry of
 * FeedbackViewModel_HiltModules.KeyModule.provide(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class FeedbackViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static FeedbackViewModel keepFieldType;

  public static String lazyClassKeyName = "pl.velvolin.sellerreputation.feedback.FeedbackViewModel";
}
