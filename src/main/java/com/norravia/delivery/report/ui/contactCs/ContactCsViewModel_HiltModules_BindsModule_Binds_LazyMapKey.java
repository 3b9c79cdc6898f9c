package com.norravia.delivery.report.ui.contactCs;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key ContactCsViewModel for the lazy class-key map entry of
 * ContactCsViewModel_HiltModules.BindsModule.binds(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class ContactCsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static ContactCsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.delivery.report.ui.contactCs.ContactCsViewModel";
}
