package com.norravia.homefeed;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key HomeFeedViewModel for the lazy class-key map entry of
 * HomeFeedViewModel_HiltModules.BindsModule.binds(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class HomeFeedViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static HomeFeedViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.homefeed.HomeFeedViewModel";
}
