package com.norravia.sellerreputation.badges.ui;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key BadgePendingAchievementViewModel for the lazy class-key map entry of
 * BadgePendingAchievementViewModel_HiltModules.BindsModule.binds(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class BadgePendingAchievementViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static BadgePendingAchievementViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.sellerreputation.badges.ui.BadgePendingAchievementViewModel";
}
