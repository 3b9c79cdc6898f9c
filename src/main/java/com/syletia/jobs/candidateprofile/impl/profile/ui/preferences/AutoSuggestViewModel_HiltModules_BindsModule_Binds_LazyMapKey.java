package com.syletia.jobs.candidateprofile.impl.profile.ui.preferences;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key AutoSuggestViewModel for the lazy class-key map entry of
 * AutoSuggestViewModel_HiltModules.BindsModule.binds(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class AutoSuggestViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static AutoSuggestViewModel keepFieldType;

  public static String lazyClassKeyName = "com.syletia.jobs.candidateprofile.impl.profile.ui.preferences.AutoSuggestViewModel";
}
