package com.norravia.delivery.sectionflow.summary.sections.personalDetails;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key PersonalDetailsSummaryViewModel for the lazy class-key map entry of
 * PersonalDetailsSummaryViewModel_HiltModules.BindsModule.binds(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class PersonalDetailsSummaryViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static PersonalDetailsSummaryViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.delivery.sectionflow.summary.sections.personalDetails.PersonalDetailsSummaryViewModel";
}
