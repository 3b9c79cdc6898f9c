package com.syletia.jobs.employerpanel.applications.ui;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key JobApplicationsViewModel for the lazy class-key map entry of
 * JobApplicationsViewModel_HiltModules.BindsModule.binds(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class JobApplicationsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static JobApplicationsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.syletia.jobs.employerpanel.applications.ui.JobApplicationsViewModel";
}
