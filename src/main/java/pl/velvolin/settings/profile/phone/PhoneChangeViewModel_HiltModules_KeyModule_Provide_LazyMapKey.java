package pl.velvolin.settings.profile.phone;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key PhoneChangeViewModel for the lazy class-key map entry of
 * PhoneChangeViewModel_HiltModules.KeyModule.provide(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class PhoneChangeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static PhoneChangeViewModel keepFieldType;

  public static String lazyClassKeyName = "pl.velvolin.settings.profile.phone.PhoneChangeViewModel";
}
