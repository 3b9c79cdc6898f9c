package com.syletia.posting.catalogs.viewmodel;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key CatalogsViewModel for the lazy class-key map entry of
 * CatalogsViewModel_HiltModules.BindsModule.binds(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class CatalogsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static CatalogsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.syletia.posting.catalogs.viewmodel.CatalogsViewModel";
}
