package pl.velvolin.fragments.advert.viewmodel;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key AdDownloadViewModel for the lazy class-key map entry of
 * AdDownloadViewModel_HiltModules.KeyModule.provide(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class AdDownloadViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static AdDownloadViewModel keepFieldType;

  public static String lazyClassKeyName = "pl.velvolin.fragments.advert.viewmodel.AdDownloadViewModel";
}
