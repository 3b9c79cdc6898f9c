package pl.velvolin.features.safedeal.ui.buyer.payment.details;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key PaymentDetailsViewModel for the lazy class-key map entry of
 * PaymentDetailsViewModel_HiltModules.BindsModule.binds(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class PaymentDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static PaymentDetailsViewModel keepFieldType;

  public static String lazyClassKeyName = "pl.velvolin.features.safedeal.ui.buyer.payment.details.PaymentDetailsViewModel";
}
