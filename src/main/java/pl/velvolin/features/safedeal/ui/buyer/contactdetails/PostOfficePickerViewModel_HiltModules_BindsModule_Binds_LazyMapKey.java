package pl.velvolin.features.safedeal.ui.buyer.contactdetails;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key PostOfficePickerViewModel for the lazy class-key map entry of
 * PostOfficePickerViewModel_HiltModules.BindsModule.binds(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class PostOfficePickerViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static PostOfficePickerViewModel keepFieldType;

  public static String lazyClassKeyName = "pl.velvolin.features.safedeal.ui.buyer.contactdetails.PostOfficePickerViewModel";
}
