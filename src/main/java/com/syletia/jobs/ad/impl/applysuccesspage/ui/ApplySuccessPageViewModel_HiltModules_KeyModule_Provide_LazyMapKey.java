package com.syletia.jobs.ad.impl.applysuccesspage.ui;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key ApplySuccessPageViewModel for the lazy class-key map entry of
 * ApplySuccessPageViewModel_HiltModules.KeyModule.provide(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class ApplySuccessPageViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static ApplySuccessPageViewModel keepFieldType;

  public static String lazyClassKeyName = "com.syletia.jobs.ad.impl.applysuccesspage.ui.ApplySuccessPageViewModel";
}
