package com.syletia.jobs.candidateprofile.impl.profile;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key CandidateProfileViewModel for the lazy class-key map entry of
 * CandidateProfileViewModel_HiltModules.KeyModule.provide(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class CandidateProfileViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static CandidateProfileViewModel keepFieldType;

  public static String lazyClassKeyName = "com.syletia.jobs.candidateprofile.impl.profile.CandidateProfileViewModel";
}
