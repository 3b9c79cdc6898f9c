package com.syletia.jobs.candidateprofile.impl.profile.ui.dashboard;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key NotificationsViewModel for the lazy class-key map entry of
 * NotificationsViewModel_HiltModules.BindsModule.binds(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class NotificationsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static NotificationsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.syletia.jobs.candidateprofile.impl.profile.ui.dashboard.NotificationsViewModel";
}
