package com.syletia.jobs.candidateprofile.impl.profile.ui.applicationslist;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key ApplicationsListViewModel for the lazy class-key map entry of
 * ApplicationsListViewModel_HiltModules.BindsModule.binds(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class ApplicationsListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static ApplicationsListViewModel keepFieldType;

  public static String lazyClassKeyName = "com.syletia.jobs.candidateprofile.impl.profile.ui.applicationslist.ApplicationsListViewModel";
}
