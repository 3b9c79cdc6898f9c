package com.norravia.delivery.rebuild.geolocation.list;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key ListViewModelImpl for the lazy class-key map entry of
 * ListViewModelImpl_HiltModules.BindsModule.binds(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class ListViewModelImpl_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static ListViewModelImpl keepFieldType;

  public static String lazyClassKeyName = "com.norravia.delivery.rebuild.geolocation.list.ListViewModelImpl";
}
