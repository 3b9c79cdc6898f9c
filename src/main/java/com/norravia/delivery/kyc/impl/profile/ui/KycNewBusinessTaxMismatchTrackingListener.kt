/*
 * A tracking callback that ignores every ProfileCardTrackingEvent passed to it and records
 * nothing.
 */
package com.norravia.delivery.kyc.impl.profile.ui

import com.norravia.delivery.kyc.impl.profile.ProfileCardTrackingEvent

internal object KycNewBusinessTaxMismatchTrackingListener : (ProfileCardTrackingEvent) -> Unit {
    override fun invoke(it: ProfileCardTrackingEvent) = Unit
}
