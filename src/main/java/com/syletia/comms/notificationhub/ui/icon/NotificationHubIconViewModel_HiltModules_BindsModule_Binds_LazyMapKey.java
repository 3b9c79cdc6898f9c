package com.syletia.comms.notificationhub.ui.icon;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key NotificationHubIconViewModel for the lazy class-key map entry of
 * NotificationHubIconViewModel_HiltModules.BindsModule.binds(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class NotificationHubIconViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static NotificationHubIconViewModel keepFieldType;

  public static String lazyClassKeyName = "com.syletia.comms.notificationhub.ui.icon.NotificationHubIconViewModel";
}
