/*
 * Holds a consent flag together with the callback that changes it.
 */
package com.norravia.delivery.optin.kyc.consent

class ExplicitConsent(
    val value: Boolean,
    val onChange: () -> Unit
)
