/*
 * A closed set of feature flags, each a singleton object holding its own fixed string name.
 */
package com.norravia.delivery.flagcontrol

/**
 * Being sealed, a when over these objects can cover every case without an else.
 */
sealed class PSFeature(val name: String) {
    object KycAdPosting : PSFeature("kyc-ad-posting")
    object OptIn : PSFeature("opt-in")
    object SafeDealClaims : PSFeature("sd.claims")
    object Checkout : PSFeature("checkout")
    object Rejection : PSFeature("rejection")
    object Cancellation : PSFeature("cancellation")
    object Confirmation : PSFeature("confirmation")
}
