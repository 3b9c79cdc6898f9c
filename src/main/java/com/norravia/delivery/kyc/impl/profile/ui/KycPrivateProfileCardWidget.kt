/*
 * Hosts the private profile KYC card in Compose and connects it to the verification screen. A
 * result launcher opens verification whenever the restart flow emits true, and any result that
 * comes back triggers the optional refresh callback. Rendering and in-card clicks are handed to
 * the content composable, which receives the local context and the restart callback. A preview
 * renders a failed-verification state with sample data.
 */
package com.norravia.delivery.kyc.impl.profile.ui

import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import com.norravia.delivery.kyc.impl.api.AccountStatus
import com.norravia.delivery.kyc.impl.api.Document
import com.norravia.delivery.kyc.impl.api.DocumentType
import com.norravia.delivery.kyc.impl.api.File
import com.norravia.delivery.kyc.impl.api.KycErrorType
import com.norravia.delivery.kyc.impl.api.VerificationStatus
import com.norravia.delivery.kyc.impl.profile.KycProfileUiState
import com.norravia.delivery.kyc.impl.profile.ProfileCardTrackingEvent
import com.norravia.delivery.kyc.impl.verification.KycVerificationActivity
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.utils.ObserveAsEvents
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

@Composable
internal fun KycPrivateProfileCardWidget(
    modifier: Modifier = Modifier,
    state: KycProfileUiState.KycPrivateProfileState,
    restartVerification: (() -> Unit)? = null,
    refreshState: (() -> Unit)? = null,
    trackingEvents: (ProfileCardTrackingEvent) -> Unit,
    kycRestartFlow: Flow<Boolean>,
) {
    val context = LocalContext.current
    // The launcher is a composable call, so it is created unconditionally during composition,
    // before the event observer that uses it.
    val updateKycVerificationLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) {
        /**
         * UI should be always updated when coming back from KYC verification
         */
        refreshState?.invoke()
    }

    ObserveAsEvents(kycRestartFlow) {
        // False emissions are ignored, so the preview's flowOf(false) never launches verification.
        if (it) {
            val intent = Intent(context, KycVerificationActivity::class.java)
            // Launching through the result launcher, rather than a plain startActivity, is what
            // makes the return from verification invoke refreshState.
            updateKycVerificationLauncher.launch(intent)
        }
    }

    OlxTheme {
        Surface {
            KycPrivateProfileCardContent(
                modifier = modifier,
                state = state,
                trackingEvents = trackingEvents,
                context = context,
                restartVerification = restartVerification
            )
        }
    }
}

@Preview()
@Composable
private fun PreviewKycPrivateProfileCardWidget() {
    // Only state, tracking and the flow are passed; the restart and refresh callbacks keep their
    // null defaults, so neither can run in the preview.
    KycPrivateProfileCardWidget(
        state = KycProfileUiState.KycPrivateProfileState(
            true,
            AccountStatus.FULLY_TRANSACTIONAL,
            VerificationStatus.VERIFICATION_FAILED,
            true,
            false,
            "PL 1234 1234 1234 1234 1234 1234",
            "01.01.1990",
            "ul. Testowa 1, 00-000 Warszawa",
            listOf(
                Document(
                    listOf(File("file1.pdf", "1234"), File("file2.pdf", "1235")),
                    DocumentType.COMPANY_DEED
                )
            ),
            listOf(KycErrorType.BANK_COUNTRY_CODE_NOT_MATCH, KycErrorType.BLACKLISTED_COUNTRY)
        ),
        trackingEvents = {},
        kycRestartFlow = flowOf(false)
    )
}
