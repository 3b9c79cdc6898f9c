package pl.velvolin.activities;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key PostAdTrackingViewModel for the lazy class-key map entry of
 * PostAdTrackingViewModel_HiltModules.KeyModule.provide(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class PostAdTrackingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static PostAdTrackingViewModel keepFieldType;

  public static String lazyClassKeyName = "pl.velvolin.activities.PostAdTrackingViewModel";
}
