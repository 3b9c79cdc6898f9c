package com.norravia.sellerreputation.ui.received;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key MyReceivedRatingsViewModel for the lazy class-key map entry of
 * MyReceivedRatingsViewModel_HiltModules.BindsModule.binds(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class MyReceivedRatingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static MyReceivedRatingsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.sellerreputation.ui.received.MyReceivedRatingsViewModel";
}
