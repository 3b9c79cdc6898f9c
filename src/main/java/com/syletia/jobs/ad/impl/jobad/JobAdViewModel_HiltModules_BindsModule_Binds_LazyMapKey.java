package com.syletia.jobs.ad.impl.jobad;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key JobAdViewModel for the lazy class-key map entry of
 * JobAdViewModel_HiltModules.BindsModule.binds(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class JobAdViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static JobAdViewModel keepFieldType;

  public static String lazyClassKeyName = "com.syletia.jobs.ad.impl.jobad.JobAdViewModel";
}
