/*
 * Pairs an enabled flag with a VerificationStatus as an immutable value, compared field by field
 * because it is a data class.
 */
package com.norravia.delivery.kyc.impl.profile.ui

import com.norravia.delivery.kyc.impl.api.VerificationStatus

data class BannerUiState(
    val enabled: Boolean,
    val status: VerificationStatus
)
