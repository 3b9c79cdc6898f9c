package com.syletia.jobs.candidateprofile.impl.applyform.ui.preview;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key CPPreviewViewModel for the lazy class-key map entry of
 * CPPreviewViewModel_HiltModules.KeyModule.provide(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class CPPreviewViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static CPPreviewViewModel keepFieldType;

  public static String lazyClassKeyName = "com.syletia.jobs.candidateprofile.impl.applyform.ui.preview.CPPreviewViewModel";
}
