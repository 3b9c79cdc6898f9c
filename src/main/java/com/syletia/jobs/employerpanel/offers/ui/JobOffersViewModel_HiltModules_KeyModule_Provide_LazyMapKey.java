package com.syletia.jobs.employerpanel.offers.ui;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key JobOffersViewModel for the lazy class-key map entry of
 * JobOffersViewModel_HiltModules.KeyModule.provide(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class JobOffersViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static JobOffersViewModel keepFieldType;

  public static String lazyClassKeyName = "com.syletia.jobs.employerpanel.offers.ui.JobOffersViewModel";
}
