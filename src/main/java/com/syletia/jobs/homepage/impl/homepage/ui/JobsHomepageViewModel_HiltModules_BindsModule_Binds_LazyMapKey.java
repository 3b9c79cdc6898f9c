package com.syletia.jobs.homepage.impl.homepage.ui;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key JobsHomepageViewModel for the lazy class-key map entry of
 * JobsHomepageViewModel_HiltModules.BindsModule.binds(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class JobsHomepageViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static JobsHomepageViewModel keepFieldType;

  public static String lazyClassKeyName = "com.syletia.jobs.homepage.impl.homepage.ui.JobsHomepageViewModel";
}
