package com.norravia.myads.impl.bulk.actions.errorList;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key BulkAdActionErrorListViewModel for the lazy class-key map entry of
 * BulkAdActionErrorListViewModel_HiltModules.BindsModule.binds(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class BulkAdActionErrorListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static BulkAdActionErrorListViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.myads.impl.bulk.actions.errorList.BulkAdActionErrorListViewModel";
}
