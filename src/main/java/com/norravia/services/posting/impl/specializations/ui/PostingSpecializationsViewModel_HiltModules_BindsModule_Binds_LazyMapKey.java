package com.norravia.services.posting.impl.specializations.ui;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key PostingSpecializationsViewModel for the lazy class-key map entry of
 * PostingSpecializationsViewModel_HiltModules.BindsModule.binds(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class PostingSpecializationsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static PostingSpecializationsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.services.posting.impl.specializations.ui.PostingSpecializationsViewModel";
}
