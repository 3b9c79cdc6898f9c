package com.syletia.jobs.employerpanel.candidate.ui;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key JobCandidateDetailsViewModel for the lazy class-key map entry of
 * JobCandidateDetailsViewModel_HiltModules.BindsModule.binds(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class JobCandidateDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static JobCandidateDetailsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.syletia.jobs.employerpanel.candidate.ui.JobCandidateDetailsViewModel";
}
