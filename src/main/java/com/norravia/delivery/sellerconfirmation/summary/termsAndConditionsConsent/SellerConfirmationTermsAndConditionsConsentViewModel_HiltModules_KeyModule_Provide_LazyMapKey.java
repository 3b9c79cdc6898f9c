package com.norravia.delivery.sellerconfirmation.summary.termsAndConditionsConsent;

import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

/**
 * Holds the name of the class key SellerConfirmationTermsAndConditionsConsentViewModel for the lazy class-key map entry of
 * SellerConfirmationTermsAndConditionsConsentViewModel_HiltModules.KeyModule.provide(); Dagger's component reads the map key from this string.
 */
@IdentifierNameString
public final class SellerConfirmationTermsAndConditionsConsentViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static SellerConfirmationTermsAndConditionsConsentViewModel keepFieldType;

  public static String lazyClassKeyName = "com.norravia.delivery.sellerconfirmation.summary.termsAndConditionsConsent.SellerConfirmationTermsAndConditionsConsentViewModel";
}
