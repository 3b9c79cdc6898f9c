package pl.velvolin.fragments.postad.viewmodel;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key PostAdCommunicationViewModel for the lazy class-key map entry of
 * PostAdCommunicationViewModel_HiltModules.BindsModule.binds(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class PostAdCommunicationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static PostAdCommunicationViewModel keepFieldType;

  public static String lazyClassKeyName = "pl.velvolin.fragments.postad.viewmodel.PostAdCommunicationViewModel";
}
