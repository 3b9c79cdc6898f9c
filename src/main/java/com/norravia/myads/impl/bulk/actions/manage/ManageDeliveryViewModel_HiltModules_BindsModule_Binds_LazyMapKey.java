package com.norravia.myads.impl.bulk.actions.manage;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key ManageDeliveryViewModel for the lazy class-key map entry of
 * ManageDeliveryViewModel_HiltModules.BindsModule.binds(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class ManageDeliveryViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static ManageDeliveryViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.myads.impl.bulk.actions.manage.ManageDeliveryViewModel";
}
