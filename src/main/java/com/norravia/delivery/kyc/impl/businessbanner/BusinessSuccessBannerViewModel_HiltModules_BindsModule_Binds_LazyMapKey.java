package com.norravia.delivery.kyc.impl.businessbanner;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key BusinessSuccessBannerViewModel for the lazy class-key map entry of
 * BusinessSuccessBannerViewModel_HiltModules.BindsModule.binds(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class BusinessSuccessBannerViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static BusinessSuccessBannerViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.delivery.kyc.impl.businessbanner.BusinessSuccessBannerViewModel";
}
