package com.norravia.delivery.checkout.summary.termsAndConditionsConsent;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key CheckoutTermsAndConditionsConsentViewModel for the lazy class-key map entry of
 * CheckoutTermsAndConditionsConsentViewModel_HiltModules.BindsModule.binds(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class CheckoutTermsAndConditionsConsentViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static CheckoutTermsAndConditionsConsentViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.delivery.checkout.summary.termsAndConditionsConsent.CheckoutTermsAndConditionsConsentViewModel";
}
