package pl.velvolin.activities.abuse;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key AbuseViewModel for the lazy class-key map entry of
 * AbuseViewModel_HiltModules.BindsModule.binds(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class AbuseViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static AbuseViewModel keepFieldType;

  public static String lazyClassKeyName = "pl.velvolin.activities.abuse.AbuseViewModel";
}
