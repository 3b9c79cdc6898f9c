package com.norravia.myads

/** Tells My Ads whether the user may be asked the paid-features satisfaction survey. */
interface CSATvasEligibilityProvider {
    suspend fun isCSATvasEligible(): Boolean
}
