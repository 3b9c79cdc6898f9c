package pl.velvolin.data;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key MultiPhotoChooserViewModel for the lazy class-key map entry of
 * MultiPhotoChooserViewModel_HiltModules.BindsModule.binds(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class MultiPhotoChooserViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static MultiPhotoChooserViewModel keepFieldType;

  public static String lazyClassKeyName = "pl.velvolin.data.MultiPhotoChooserViewModel";
}
