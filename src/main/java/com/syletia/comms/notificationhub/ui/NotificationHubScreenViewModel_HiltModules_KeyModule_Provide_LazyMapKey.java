package com.syletia.comms.notificationhub.ui;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key NotificationHubScreenViewModel for the lazy class-key map entry of
 * NotificationHubScreenViewModel_HiltModules.KeyModule.provide(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class NotificationHubScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static NotificationHubScreenViewModel keepFieldType;

  public static String lazyClassKeyName = "com.syletia.comms.notificationhub.ui.NotificationHubScreenViewModel";
}
