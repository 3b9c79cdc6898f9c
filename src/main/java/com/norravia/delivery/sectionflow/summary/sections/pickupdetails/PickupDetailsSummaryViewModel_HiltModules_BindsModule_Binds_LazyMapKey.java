package com.norravia.delivery.sectionflow.summary.sections.pickupdetails;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key PickupDetailsSummaryViewModel for the lazy class-key map entry of
 * PickupDetailsSummaryViewModel_HiltModules.BindsModule.binds(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class PickupDetailsSummaryViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static PickupDetailsSummaryViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.delivery.sectionflow.summary.sections.pickupdetails.PickupDetailsSummaryViewModel";
}
