package com.norravia.useraccounts.profile.notifications;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key NotificationsCenterViewModel for the lazy class-key map entry of
 * NotificationsCenterViewModel_HiltModules.BindsModule.binds(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class NotificationsCenterViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static NotificationsCenterViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.useraccounts.profile.notifications.NotificationsCenterViewModel";
}
