/*
 * Three data subclasses each wrap one typed value in a sealed hierarchy.
 */
package com.norravia.delivery.kyc.impl.tierzero

import com.norravia.delivery.kyc.impl.api.Consent
import com.norravia.delivery.kyc.impl.api.FirstName
import com.norravia.delivery.kyc.impl.api.LastName

/**
 * Being sealed, a when over these cases needs no else branch.
 */
internal sealed class PrivateAccountCreationEvent {

    data class FirstNameChanged(val firstName: FirstName) : PrivateAccountCreationEvent()
    data class LastNameChanged(val lastName: LastName) : PrivateAccountCreationEvent()
    /**
     * Wraps a Consent, not a raw Boolean.
     */
    data class AcceptTerms(val isAccepted: Consent) : PrivateAccountCreationEvent()
}
