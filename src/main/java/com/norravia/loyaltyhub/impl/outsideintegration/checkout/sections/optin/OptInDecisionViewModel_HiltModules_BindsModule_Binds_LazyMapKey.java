package com.norravia.loyaltyhub.impl.outsideintegration.checkout.sections.optin;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key OptInDecisionViewModel for the lazy class-key map entry of
 * OptInDecisionViewModel_HiltModules.BindsModule.binds(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class OptInDecisionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static OptInDecisionViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.loyaltyhub.impl.outsideintegration.checkout.sections.optin.OptInDecisionViewModel";
}
