package pl.velvolin.fragments.postad.viewmodel;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key PostAdMapViewModel for the lazy class-key map entry of
 * PostAdMapViewModel_HiltModules.BindsModule.binds(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class PostAdMapViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static PostAdMapViewModel keepFieldType;

  public static String lazyClassKeyName = "pl.velvolin.fragments.postad.viewmodel.PostAdMapViewModel";
}
