package pl.velvolin.activities.account;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key ConfirmAccountDeleteViewModel for the lazy class-key map entry of
 * ConfirmAccountDeleteViewModel_HiltModules.KeyModule.provide(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class ConfirmAccountDeleteViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static ConfirmAccountDeleteViewModel keepFieldType;

  public static String lazyClassKeyName = "pl.velvolin.activities.account.ConfirmAccountDeleteViewModel";
}
