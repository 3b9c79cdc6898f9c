/*
 * Provides three composable lambdas, each drawing the profile status banner inside a Surface, one
 * for each verification status: verified, failed and pending.
 */
package com.norravia.delivery.kyc.impl.profile.ui

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.norravia.delivery.kyc.impl.api.VerificationStatus

internal object KycProfileStatusBannerPreviews {
    /**
     * Each preview passes a bare Modifier, so the banner gets no extra size or padding from the
     * caller.
     */
    internal val verifiedBanner: @Composable () -> Unit = {
        Surface {
            KycProfileStatusBanner(Modifier, VerificationStatus.VERIFIED)
        }
    }

    internal val failedBanner: @Composable () -> Unit = {
        Surface {
            KycProfileStatusBanner(Modifier, VerificationStatus.VERIFICATION_FAILED)
        }
    }

    internal val pendingBanner: @Composable () -> Unit = {
        Surface {
            KycProfileStatusBanner(Modifier, VerificationStatus.VERIFICATION_PENDING)
        }
    }
}
