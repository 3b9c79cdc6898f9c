package pl.velvolin.fragments.postad.viewmodel;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key PostAdPhotoSendViewModel for the lazy class-key map entry of
 * PostAdPhotoSendViewModel_HiltModules.BindsModule.binds(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class PostAdPhotoSendViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static PostAdPhotoSendViewModel keepFieldType;

  public static String lazyClassKeyName = "pl.velvolin.fragments.postad.viewmodel.PostAdPhotoSendViewModel";
}
