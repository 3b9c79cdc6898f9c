package com.norravia.ad.phone;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key ContactDialogViewModel for the lazy class-key map entry of
 * ContactDialogViewModel_HiltModules.BindsModule.binds(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class ContactDialogViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static ContactDialogViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.ad.phone.ContactDialogViewModel";
}
