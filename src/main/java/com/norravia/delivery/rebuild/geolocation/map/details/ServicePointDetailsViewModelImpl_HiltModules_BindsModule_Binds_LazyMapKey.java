package com.norravia.delivery.rebuild.geolocation.map.details;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key ServicePointDetailsViewModelImpl for the lazy class-key map entry of
 * ServicePointDetailsViewModelImpl_HiltModules.BindsModule.binds(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class ServicePointDetailsViewModelImpl_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static ServicePointDetailsViewModelImpl keepFieldType;

  public static String lazyClassKeyName = "com.norravia.delivery.rebuild.geolocation.map.details.ServicePointDetailsViewModelImpl";
}
