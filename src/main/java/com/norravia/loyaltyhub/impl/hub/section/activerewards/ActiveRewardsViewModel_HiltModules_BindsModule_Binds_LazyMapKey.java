package com.norravia.loyaltyhub.impl.hub.section.activerewards;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key ActiveRewardsViewModel for the lazy class-key map entry of
 * ActiveRewardsViewModel_HiltModules.BindsModule.binds(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class ActiveRewardsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static ActiveRewardsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.loyaltyhub.impl.hub.section.activerewards.ActiveRewardsViewModel";
}
