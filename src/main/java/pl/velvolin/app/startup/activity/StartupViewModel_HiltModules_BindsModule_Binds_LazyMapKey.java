package pl.velvolin.app.startup.activity;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key StartupViewModel for the lazy class-key map entry of
 * StartupViewModel_HiltModules.BindsModule.binds(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class StartupViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static StartupViewModel keepFieldType;

  public static String lazyClassKeyName = "pl.velvolin.app.startup.activity.StartupViewModel";
}
