package com.norravia.myads.impl.bulk.actions.status;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key BulkAdActionStatusViewModel for the lazy class-key map entry of
 * BulkAdActionStatusViewModel_HiltModules.BindsModule.binds(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class BulkAdActionStatusViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static BulkAdActionStatusViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.myads.impl.bulk.actions.status.BulkAdActionStatusViewModel";
}
