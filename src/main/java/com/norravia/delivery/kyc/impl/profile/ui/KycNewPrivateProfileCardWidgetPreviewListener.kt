package com.norravia.delivery.kyc.impl.profile.ui

import com.norravia.delivery.kyc.impl.profile.ProfileCardTrackingEvent

// No-op tracking listener for the private profile card preview.
internal object KycNewPrivateProfileCardWidgetPreviewListener :
    Function1<ProfileCardTrackingEvent, Unit> {
    /**
     * Every tracking event is dropped, so previews never emit analytics.
     */
    override fun invoke(it: ProfileCardTrackingEvent) = Unit

}
