package com.norravia.loyaltyhub.impl.outsideintegration.listingbanner;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key BannerViewModel for the lazy class-key map entry of
 * BannerViewModel_HiltModules.BindsModule.binds(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class BannerViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static BannerViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.loyaltyhub.impl.outsideintegration.listingbanner.BannerViewModel";
}
