package com.norravia.delivery.returns.ui.confirmation;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key ConfirmationViewModelImpl for the lazy class-key map entry of
 * ConfirmationViewModelImpl_HiltModules.BindsModule.binds(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class ConfirmationViewModelImpl_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static ConfirmationViewModelImpl keepFieldType;

  public static String lazyClassKeyName = "com.norravia.delivery.returns.ui.confirmation.ConfirmationViewModelImpl";
}
