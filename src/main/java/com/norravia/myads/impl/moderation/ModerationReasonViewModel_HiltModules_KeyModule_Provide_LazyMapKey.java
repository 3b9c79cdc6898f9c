package com.norravia.myads.impl.moderation;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key ModerationReasonViewModel for the lazy class-key map entry of
 * ModerationReasonViewModel_HiltModules.KeyModule.provide(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class ModerationReasonViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static ModerationReasonViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.myads.impl.moderation.ModerationReasonViewModel";
}
