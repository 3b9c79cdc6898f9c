package com.norravia.delivery.sectionflow.input.sections.postingMethod;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key PostingMethodViewModel for the lazy class-key map entry of
 * PostingMethodViewModel_HiltModules.BindsModule.binds(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class PostingMethodViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static PostingMethodViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.delivery.sectionflow.input.sections.postingMethod.PostingMethodViewModel";
}
