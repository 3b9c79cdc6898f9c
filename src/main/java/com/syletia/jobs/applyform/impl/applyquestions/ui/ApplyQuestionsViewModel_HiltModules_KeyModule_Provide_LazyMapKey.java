package com.syletia.jobs.applyform.impl.applyquestions.ui;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key ApplyQuestionsViewModel for the lazy class-key map entry of
 * ApplyQuestionsViewModel_HiltModules.KeyModule.provide(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class ApplyQuestionsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static ApplyQuestionsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.syletia.jobs.applyform.impl.applyquestions.ui.ApplyQuestionsViewModel";
}
