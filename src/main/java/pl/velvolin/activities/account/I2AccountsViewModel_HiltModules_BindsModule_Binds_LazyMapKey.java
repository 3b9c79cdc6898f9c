package pl.velvolin.activities.account;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key I2AccountsViewModel for the lazy class-key map entry of
 * I2AccountsViewModel_HiltModules.BindsModule.binds(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class I2AccountsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static I2AccountsViewModel keepFieldType;

  public static String lazyClassKeyName = "pl.velvolin.activities.account.I2AccountsViewModel";
}
