/*
 * Renders the business KYC profile card in Compose. The card shows a border coloured by
 * verification status, any errors, the bank account, the legal form, the documents of the business
 * and its associates, and an update link. KycBusinessProfileCardWidget builds the card and
 * delegates the document section to Documents. Verification can be reopened by two paths. A true
 * value from kycRestartFlow launches KycVerificationActivity through a result launcher whose
 * callback runs refreshState. The link instead starts the activity directly, or calls
 * restartVerification when a restart is required. A preview shows the failed state with a tax ID
 * mismatch error.
 */
package com.norravia.delivery.kyc.impl.profile.ui

import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norravia.delivery.kyc.impl.api.AccountStatus
import com.norravia.delivery.kyc.impl.api.Associate
import com.norravia.delivery.kyc.impl.api.Document
import com.norravia.delivery.kyc.impl.api.DocumentType
import com.norravia.delivery.kyc.impl.api.KycErrorType
import com.norravia.delivery.kyc.impl.api.LegalForm
import com.norravia.delivery.kyc.impl.api.VerificationStatus
import com.norravia.delivery.kyc.impl.profile.KycProfileUiState
import com.norravia.delivery.kyc.impl.profile.ProfileCardTrackingEvent
import com.norravia.delivery.kyc.impl.profile.UpdateDetailsClick
import com.norravia.delivery.kyc.impl.verification.KycVerificationActivity
import com.norravia.design.components.OlxDivider
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.design.core.compose.typography.bold
import com.norravia.design.core.compose.typography.label2
import com.norravia.design.core.compose.typography.link
import com.norravia.design.core.compose.typography.p2
import com.norravia.design.core.compose.typography.p5
import com.norravia.design.utils.ObserveAsEvents
import com.norravia.ui.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * Draws the documents section below a divider and header. Business documents come first, then each
 * associate's documents. Entries whose type is UNKNOWN are skipped. Associate entries are labelled
 * with the partner string, a 1-based number and the document type, so the second associate's
 * documents read as the partner text, then " #2 ", then the type label.
 */
@Composable
internal fun Documents(
    documents: List<Document>?,
    associates: List<Associate>?,
    trackingEvents: (ProfileCardTrackingEvent) -> Unit
) {
    // When both lists are null or empty, nothing is emitted, not even the divider or the header.
    if (!documents.isNullOrEmpty() || !associates.isNullOrEmpty()) {

        val context = LocalContext.current

        OlxDivider(modifier = Modifier.padding(top = 16.dp, bottom = 8.dp))

        Row(
            modifier = Modifier
                .padding(top = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(id = R.string.kyc_card_documents),
                style = label2.bold().copy(color = tokens.text.textGlobalSecondary),
            )
            Image(
                painter = painterResource(id = R.drawable.olx_ic_eye_hidden),
                contentDescription = null,
                colorFilter = ColorFilter.tint(tokens.icon.iconGlobalSecondary),
                modifier = Modifier
                    .padding(start = 6.dp)
                    .size(14.dp)
            )
        }

        documents?.forEach {
            if (it.type != DocumentType.UNKNOWN) {
                KycDocumentsWidget(stringResource(id = it.type.stringResource), it.files)
            }
        }
        associates?.forEachIndexed { index, associate ->
            val associateIndex = index + 1
            // The trailing space separates this prefix from the document type label appended in
            // the loop below.
            val associateName =
                stringResource(id = R.string.kyc_business_partner) + " #$associateIndex" + " "
            associate.documents.forEach { document ->
                if (document.type != DocumentType.UNKNOWN) {
                    KycDocumentsWidget(
                        associateName + stringResource(id = document.type.stringResource),
                        document.files
                    )
                }
            }
        }
    }
}

/**
 * Builds the profile card from the given state. It reacts to restart events from kycRestartFlow,
 * and its action link either opens verification or delegates to restartVerification. refreshState
 * is invoked only after an activity started through the result launcher returns. Activities
 * started from the link give no such callback.
 */
@Composable
internal fun KycBusinessProfileCardWidget(
    modifier: Modifier = Modifier,
    state: KycProfileUiState.KycBusinessProfileState,
    restartVerification: (() -> Unit)? = null,
    refreshState: (() -> Unit)? = null,
    trackingEvents: (ProfileCardTrackingEvent) -> Unit,
    kycRestartFlow: Flow<Boolean>
) {
    val context = LocalContext.current
    // The launcher is remembered across recompositions. Its callback ignores the result code, so
    // any return from the launched activity triggers refreshState when it is non-null.
    val activityResultLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            refreshState?.invoke()
        }

    // Opens the verification flow again when a restart is requested
    ObserveAsEvents(kycRestartFlow) { isRestartRequired ->
        if (isRestartRequired) {
            val intent = Intent(context, KycVerificationActivity::class.java)
            activityResultLauncher.launch(intent)
        }
    }

    // VERIFICATION_PENDING maps to the highlight colour and VERIFICATION_FAILED to the error
    // colour. Every other status falls back to the primary colour.
    val borderColor = when (state.verificationStatus) {
        VerificationStatus.VERIFICATION_PENDING ->
            tokens.misc.backgroundBrandHighlight

        VerificationStatus.VERIFICATION_FAILED ->
            tokens.misc.backgroundBrandError

        else ->
            tokens.global.backgroundBrandPrimary
    }

    val verificationStepBorder = BorderStroke(2.dp, borderColor)
    // The border is hidden for VERIFIED and VERIFICATION_NEEDED. The primary fallback colour
    // therefore shows only for statuses other than those two and the pending and failed cases.
    val showVerificationStepBorder =
        !listOf(VerificationStatus.VERIFIED, VerificationStatus.VERIFICATION_NEEDED).contains(state.verificationStatus)

    Card(
        modifier = modifier,
        border = if (showVerificationStepBorder) verificationStepBorder else null,
        elevation = 0.dp,
    ) {
        Box(
            contentAlignment = Alignment.TopStart,
        ) {
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The header is told whether the error list holds at least one entry. A null list
                // and an empty list both count as no errors.
                StatusHeader(state.verificationStatus, !state.errors.isNullOrEmpty())

                // Each error becomes its own line, prefixed with "- " and drawn in the error text
                // colour.
                state.errors?.forEach { error ->
                    Text(
                        text = "- " + stringResource(id = error.stringResource),
                        modifier = Modifier
                            .padding(top = 8.dp),
                        style = p5.copy(color = tokens.text.textGlobalError)
                    )
                }

                // The bank block, both label and value, appears only when iban is non-null. The
                // value is shown exactly as stored.
                state.iban?.let {
                    Text(
                        text = stringResource(id = R.string.kyc_card_bank),
                        modifier = Modifier
                            .padding(top = 16.dp),
                        style = p5.copy(color = tokens.text.textGlobalDisabled)
                    )
                    Text(
                        text = it,
                        modifier = Modifier
                            .padding(top = 8.dp),
                        style = p2.copy(color = tokens.text.textBrandPrimary)
                    )
                }

                state.legalForm?.let {
                    // An UNKNOWN legal form hides both the label and the value, just as a null one
                    // does.
                    if (it != LegalForm.UNKNOWN) {
                        Text(
                            text = stringResource(id = R.string.kyc_card_legal_form),
                            modifier = Modifier
                                .padding(top = 16.dp),
                            style = p5.copy(color = tokens.text.textGlobalDisabled)
                        )
                        Text(
                            text = stringResource(id = it.stringResource),
                            modifier = Modifier
                                .padding(top = 8.dp),
                            style = p2.copy(color = tokens.text.textBrandPrimary)
                        )
                    }
                }

                Documents(
                    state.documents,
                    state.associates,
                    trackingEvents
                )

                // The action link depends on errors being non-null. An empty list still shows it,
                // while a null list or one containing TAX_ID_MISMATCH hides it.
                state.errors?.let { error ->
                    if (!error.contains(KycErrorType.TAX_ID_MISMATCH)) {
                        Text(
                            text = stringResource(
                                id = if (state.verificationStatus == VerificationStatus.VERIFICATION_PENDING) {
                                    R.string.kyc_card_penny
                                } else {
                                    R.string.kyc_card_update_details
                                }
                            ),
                            modifier = Modifier
                                .padding(top = 24.dp)
                                .clickable {
                                    // When editing is disabled, the click does nothing and the
                                    // link is drawn in the disabled colour below. The tracking
                                    // event is sent only when editing is enabled.
                                    if (state.isEditEnabled) {
                                        trackingEvents(UpdateDetailsClick)
                                        if (!state.isRestartRequired) {
                                            // This launch bypasses activityResultLauncher, so
                                            // refreshState is not called when the user returns
                                            // from this path.
                                            val intent = Intent(
                                                context,
                                                KycVerificationActivity::class.java
                                            )
                                            context.startActivity(intent)
                                        } else {
                                            // When a restart is required, the caller handles it.
                                            // Nothing happens if restartVerification is null.
                                            restartVerification?.invoke()
                                        }
                                    }
                                },
                            style = p2.bold().link().copy(
                                color = if (state.isEditEnabled) {
                                    tokens.text.textBrandPrimary
                                } else {
                                    tokens.text.textGlobalDisabled
                                }
                            )
                        )
                    }
                }
            }
        }
    }
}

/**
 * The error list contains TAX_ID_MISMATCH, so this preview shows the error-coloured border and the
 * error line but no action link. The empty flow from flowOf() never emits, so the restart observer
 * stays idle.
 */
@Preview
@Composable
private fun PreviewKycBusinessProfileCardWidgetWithTaxIdMismatchError() {
    OlxTheme {
        KycBusinessProfileCardWidget(
            state = KycProfileUiState.KycBusinessProfileState(
                enabled = true,
                accountStatus = AccountStatus.FULLY_TRANSACTIONAL,
                verificationStatus = VerificationStatus.VERIFICATION_FAILED,
                isEditEnabled = true,
                isRestartRequired = false,
                errors = listOf(KycErrorType.TAX_ID_MISMATCH),
            ),
            trackingEvents = {},
            kycRestartFlow = flowOf()
        )
    }
}
