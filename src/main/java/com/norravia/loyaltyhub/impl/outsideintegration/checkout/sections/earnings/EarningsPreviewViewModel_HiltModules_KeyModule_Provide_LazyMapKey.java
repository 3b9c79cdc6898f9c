package com.norravia.loyaltyhub.impl.outsideintegration.checkout.sections.earnings;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key EarningsPreviewViewModel for the lazy class-key map entry of
 * EarningsPreviewViewModel_HiltModules.KeyModule.provide(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class EarningsPreviewViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static EarningsPreviewViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.loyaltyhub.impl.outsideintegration.checkout.sections.earnings.EarningsPreviewViewModel";
}
