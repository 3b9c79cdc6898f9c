package com.norravia.useraccounts.ui.review;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key BusinessDeclarationReviewViewModel for the lazy class-key map entry of
 * BusinessDeclarationReviewViewModel_HiltModules.KeyModule.provide(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class BusinessDeclarationReviewViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static BusinessDeclarationReviewViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.useraccounts.ui.review.BusinessDeclarationReviewViewModel";
}
