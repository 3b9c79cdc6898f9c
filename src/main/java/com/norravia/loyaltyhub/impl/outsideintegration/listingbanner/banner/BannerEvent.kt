/*
 * One-off actions a banner asks its host to carry out, sent through Banner.events.
 */
package com.norravia.loyaltyhub.impl.outsideintegration.listingbanner.banner

import com.norravia.loyaltyhub.impl.outsideintegration.listingbanner.LoyaltyContext

sealed interface BannerEvent {
    data object LoginScreen : BannerEvent
    @JvmInline
    value class OpenUrl(val url: String) : BannerEvent
    data class PhoneVerification(val amount: Int) : BannerEvent

    /**
     * Carries the loyalty status together with this event.
     */
    data class NotEligibleForWelcomeProgram(
        val status: LoyaltyContext.Status
    ) : BannerEvent
}
