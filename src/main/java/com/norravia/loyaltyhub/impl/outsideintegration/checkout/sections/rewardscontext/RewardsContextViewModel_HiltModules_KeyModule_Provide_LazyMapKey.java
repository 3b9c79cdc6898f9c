package com.norravia.loyaltyhub.impl.outsideintegration.checkout.sections.rewardscontext;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key RewardsContextViewModel for the lazy class-key map entry of
 * RewardsContextViewModel_HiltModules.KeyModule.provide(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class RewardsContextViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static RewardsContextViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.loyaltyhub.impl.outsideintegration.checkout.sections.rewardscontext.RewardsContextViewModel";
}
