/*
 * Holds a composable lambda that draws the business profile card inside a Surface from one
 * hard-coded state, so the card can be shown without live data. The state pairs a failed
 * verification with one company-deed document of two files, one associate carrying that same
 * document, and one tax-ID mismatch error. This gives the card's document, associate and error
 * areas all some content to render.
 */
package com.norravia.delivery.kyc.impl.profile.ui

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import com.norravia.delivery.kyc.impl.api.AccountStatus
import com.norravia.delivery.kyc.impl.api.Associate
import com.norravia.delivery.kyc.impl.api.Document
import com.norravia.delivery.kyc.impl.api.DocumentType
import com.norravia.delivery.kyc.impl.api.File
import com.norravia.delivery.kyc.impl.api.KycErrorType
import com.norravia.delivery.kyc.impl.api.LegalForm
import com.norravia.delivery.kyc.impl.api.VerificationStatus
import com.norravia.delivery.kyc.impl.profile.KycProfileUiState
import kotlinx.coroutines.flow.flowOf

internal object KycBusinessProfileWidgetPreviews {

    internal val cardPreview: @Composable () -> Unit = {
        Surface {
            // The state's constructor arguments are positional, so their meaning rests entirely on
            // the parameter order of KycBusinessProfileState, and reordering that constructor
            // would silently change what this preview shows. onSectionClick ignores taps, and
            // editModeFlow emits a single false, so the card renders with edit mode off.
            KycBusinessProfileCardWidget(
                uiState = KycProfileUiState.KycBusinessProfileState(
                    true,
                    AccountStatus.FULLY_TRANSACTIONAL,
                    VerificationStatus.VERIFICATION_FAILED,
                    true,
                    false,
                    "PL 1234 1234 1234 1234 1234 1234",
                    LegalForm.JOINT_STOCK_COMPANY,
                    listOf(
                        Document(
                            files = listOf(
                                File(
                                    "file1.pdf",
                                    fileToken = "1234",
                                ),
                                File(
                                    "file2.pdf",
                                    fileToken = "1235",
                                )
                            ), type = DocumentType.COMPANY_DEED
                        )
                    ),
                    listOf(
                        Associate(
                            listOf(
                                Document(
                                    files = listOf(
                                        File(
                                            "file1.pdf",
                                            fileToken = "1234",
                                        ),
                                        File(
                                            "file2.pdf",
                                            fileToken = "1235",
                                        )
                                    ), type = DocumentType.COMPANY_DEED
                                )
                            )
                        )
                    ),
                    listOf(
                        KycErrorType.TAX_ID_MISMATCH
                    )
                ),
                onSectionClick = {},
                editModeFlow = flowOf(false)
            )
        }
    }

}
