package com.norravia.delivery.sectionflow.termsAndConditions;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key TermsAndConditionsViewModel for the lazy class-key map entry of
 * TermsAndConditionsViewModel_HiltModules.BindsModule.binds(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class TermsAndConditionsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static TermsAndConditionsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.delivery.sectionflow.termsAndConditions.TermsAndConditionsViewModel";
}
