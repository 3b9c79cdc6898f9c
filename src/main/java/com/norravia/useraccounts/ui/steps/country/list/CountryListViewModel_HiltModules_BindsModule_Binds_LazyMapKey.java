package com.norravia.useraccounts.ui.steps.country.list;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key CountryListViewModel for the lazy class-key map entry of
 * CountryListViewModel_HiltModules.BindsModule.binds(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class CountryListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static CountryListViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.useraccounts.ui.steps.country.list.CountryListViewModel";
}
