/*
 * Immutable form state with defaults for every field: disabled, not occasional, no seller type,
 * empty names, consent false and no error results. Updates are made through the generated copy().
 */
package com.norravia.delivery.kyc.impl.tierzero

import com.norravia.delivery.kyc.impl.api.Consent
import com.norravia.delivery.kyc.impl.api.FirstName
import com.norravia.delivery.kyc.impl.api.LastName
import com.norravia.delivery.kyc.impl.validation.ValidationResult

/**
 * Each error field stays null until a ValidationResult is stored next to its value.
 */
internal data class AccountCreationState(
    val enabled: Boolean = false,
    val isOccasional: Boolean = false,
    val sellerType: SellerType? = null,
    val firstName: FirstName = FirstName(""),
    val firstNameError: ValidationResult? = null,
    val lastName: LastName = LastName(""),
    val lastNameError: ValidationResult? = null,
    val acceptedTerms: Consent = Consent(false),
    val termsError: ValidationResult? = null
)
