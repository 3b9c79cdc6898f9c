package com.norravia.delivery.report.ui.gallery;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key GalleryViewModel for the lazy class-key map entry of
 * GalleryViewModel_HiltModules.BindsModule.binds(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class GalleryViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static GalleryViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.delivery.report.ui.gallery.GalleryViewModel";
}
