package pl.velvolin.features.safedeal.ui.buyer.contactdetails;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key CityPickerViewModel for the lazy class-key map entry of
 * CityPickerViewModel_HiltModules.BindsModule.binds(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class CityPickerViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static CityPickerViewModel keepFieldType;

  public static String lazyClassKeyName = "pl.velvolin.features.safedeal.ui.buyer.contactdetails.CityPickerViewModel";
}
