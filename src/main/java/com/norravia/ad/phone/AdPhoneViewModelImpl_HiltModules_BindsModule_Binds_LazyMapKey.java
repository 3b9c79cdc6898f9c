package com.norravia.ad.phone;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key AdPhoneViewModelImpl for the lazy class-key map entry of
 * AdPhoneViewModelImpl_HiltModules.BindsModule.binds(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class AdPhoneViewModelImpl_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static AdPhoneViewModelImpl keepFieldType;

  public static String lazyClassKeyName = "com.norravia.ad.phone.AdPhoneViewModelImpl";
}
