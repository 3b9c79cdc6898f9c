package pl.velvolin.fragments.myaccount.viewmodel;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key SingleAdLoadableViewModel for the lazy class-key map entry of
 * SingleAdLoadableViewModel_HiltModules.BindsModule.binds(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class SingleAdLoadableViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static SingleAdLoadableViewModel keepFieldType;

  public static String lazyClassKeyName = "pl.velvolin.fragments.myaccount.viewmodel.SingleAdLoadableViewModel";
}
