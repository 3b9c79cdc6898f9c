package com.syletia.jobs.ad.impl.cdbconsent.dialog.ui;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key CdbViewModel for the lazy class-key map entry of
 * CdbViewModel_HiltModules.KeyModule.provide(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class CdbViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static CdbViewModel keepFieldType;

  public static String lazyClassKeyName = "com.syletia.jobs.ad.impl.cdbconsent.dialog.ui.CdbViewModel";
}
