package pl.velvolin.features.safedeal.ui.config;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key CardManagementViewModel for the lazy class-key map entry of
 * CardManagementViewModel_HiltModules.BindsModule.binds(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class CardManagementViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static CardManagementViewModel keepFieldType;

  public static String lazyClassKeyName = "pl.velvolin.features.safedeal.ui.config.CardManagementViewModel";
}
