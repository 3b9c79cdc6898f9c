package pl.velvolin.app.userads.domain;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key DeeplinkUserAdsViewModel for the lazy class-key map entry of
 * DeeplinkUserAdsViewModel_HiltModules.BindsModule.binds(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class DeeplinkUserAdsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static DeeplinkUserAdsViewModel keepFieldType;

  public static String lazyClassKeyName = "pl.velvolin.app.userads.domain.DeeplinkUserAdsViewModel";
}
