package com.syletia.jobs.cvparsing.impl.preview.ui;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key CvParsingPreviewViewModel for the lazy class-key map entry of
 * CvParsingPreviewViewModel_HiltModules.KeyModule.provide(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class CvParsingPreviewViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static CvParsingPreviewViewModel keepFieldType;

  public static String lazyClassKeyName = "com.syletia.jobs.cvparsing.impl.preview.ui.CvParsingPreviewViewModel";
}
