package com.norravia.myads.impl.bulk.actions.history;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key BulkActionsHistoryViewModel for the lazy class-key map entry of
 * BulkActionsHistoryViewModel_HiltModules.BindsModule.binds(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class BulkActionsHistoryViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static BulkActionsHistoryViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.myads.impl.bulk.actions.history.BulkActionsHistoryViewModel";
}
