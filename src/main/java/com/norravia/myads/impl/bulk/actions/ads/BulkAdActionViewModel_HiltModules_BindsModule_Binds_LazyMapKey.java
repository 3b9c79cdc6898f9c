package com.norravia.myads.impl.bulk.actions.ads;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key BulkAdActionViewModel for the lazy class-key map entry of
 * BulkAdActionViewModel_HiltModules.BindsModule.binds(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class BulkAdActionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static BulkAdActionViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.myads.impl.bulk.actions.ads.BulkAdActionViewModel";
}
