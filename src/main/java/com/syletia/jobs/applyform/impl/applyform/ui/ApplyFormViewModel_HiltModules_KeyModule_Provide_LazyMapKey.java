package com.syletia.jobs.applyform.impl.applyform.ui;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key ApplyFormViewModel for the lazy class-key map entry of
 * ApplyFormViewModel_HiltModules.KeyModule.provide(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class ApplyFormViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static ApplyFormViewModel keepFieldType;

  public static String lazyClassKeyName = "com.syletia.jobs.applyform.impl.applyform.ui.ApplyFormViewModel";
}
