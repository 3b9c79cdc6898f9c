package com.norravia.loyaltyhub.impl.hub.section.challenges;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key ChallengesViewModel for the lazy class-key map entry of
 * ChallengesViewModel_HiltModules.KeyModule.provide(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class ChallengesViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static ChallengesViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.loyaltyhub.impl.hub.section.challenges.ChallengesViewModel";
}
