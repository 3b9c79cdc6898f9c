package pl.velvolin.data;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key BottomNavigationViewModel for the lazy class-key map entry of
 * BottomNavigationViewModel_HiltModules.BindsModule.binds(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class BottomNavigationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static BottomNavigationViewModel keepFieldType;

  public static String lazyClassKeyName = "pl.velvolin.data.BottomNavigationViewModel";
}
