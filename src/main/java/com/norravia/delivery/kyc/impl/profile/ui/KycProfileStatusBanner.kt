/*
 * Shows a KYC verification status banner. The ViewModel overload collects `bannerUiState` with
 * lifecycle awareness. Only when that state is enabled does it hand the status to the stateless
 * overload. The stateless overload maps the status to a text resource and a banner variant, draws
 * the banner with a tinted info icon, and adds 32dp of space after it.
 */
package com.norravia.delivery.kyc.impl.profile.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.norravia.delivery.kyc.impl.api.VerificationStatus
import com.norravia.delivery.kyc.impl.profile.KycProfileViewModel
import com.norravia.design.components.BannerVariant
import com.norravia.design.components.OlxBanner
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.Tokens
import com.norravia.ui.R

/**
 * Previews call the stateless overload directly, so they need no ViewModel or Hilt graph.
 */
@Preview(name = "Verified")
@Composable
private fun VerifiedPreview() {
    OlxTheme {
        KycProfileStatusBanner(
            modifier = Modifier,
            status = VerificationStatus.VERIFIED
        )
    }
}

@Preview(name = "Failed")
@Composable
private fun FailedPreview() {
    OlxTheme {
        KycProfileStatusBanner(
            modifier = Modifier,
            status = VerificationStatus.VERIFICATION_FAILED
        )
    }
}

@Preview(name = "Pending")
@Composable
private fun PendingPreview() {
    OlxTheme {
        KycProfileStatusBanner(
            modifier = Modifier,
            status = VerificationStatus.VERIFICATION_PENDING
        )
    }
}

@Composable
internal fun KycProfileStatusBanner(
    modifier: Modifier = Modifier,
    model: KycProfileViewModel = hiltViewModel(),
) {
    // Collection runs only while the lifecycle is at least STARTED, and recomposition follows each
    // new state.
    val state: State<BannerUiState> = model.bannerUiState.collectAsStateWithLifecycle()

    // When disabled, nothing is emitted, not even the trailing spacer, so no empty gap is left.
    if (state.value.enabled) {
        KycProfileStatusBanner(
            modifier = modifier,
            status = state.value.status
        )
    }
}

@Composable
internal fun KycProfileStatusBanner(
    modifier: Modifier,
    status: VerificationStatus
) {
    // Only the pending and failed branches reassign this. Pending gives WARNING and failed gives
    // NEGATIVE, while VERIFIED keeps NEUTRAL.
    var variant: BannerVariant = BannerVariant.NEUTRAL
    val textRes = when (status) {
        VerificationStatus.VERIFICATION_PENDING -> {
            variant = BannerVariant.WARNING
            R.string.kyc_status_banner_pending
        }

        VerificationStatus.VERIFICATION_FAILED -> {
            variant = BannerVariant.NEGATIVE
            R.string.kyc_status_banner_failed
        }

        VerificationStatus.VERIFIED -> {
            R.string.kyc_status_banner_verified
        }

        else -> {
            0
        }
    }

    OlxBanner(
        modifier = modifier,
        text = stringResource(textRes),
        variant = variant,
        icon = R.drawable.olx_ic_info_shape,
        iconColorFilter = ColorFilter.tint(color = Tokens.icon.iconGlobalPrimary),
        iconSize = 24.dp
    )

    // This uses a fresh Modifier, so the caller's modifier affects only the banner.
    Spacer(modifier = Modifier.height(32.dp))
}
