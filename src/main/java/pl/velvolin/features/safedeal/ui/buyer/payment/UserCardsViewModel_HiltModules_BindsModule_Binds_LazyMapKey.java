package pl.velvolin.features.safedeal.ui.buyer.payment;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key UserCardsViewModel for the lazy class-key map entry of
 * UserCardsViewModel_HiltModules.BindsModule.binds(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class UserCardsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static UserCardsViewModel keepFieldType;

  public static String lazyClassKeyName = "pl.velvolin.features.safedeal.ui.buyer.payment.UserCardsViewModel";
}
