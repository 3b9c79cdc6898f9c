/*
 * Builds the apply-form screen: a scaffold with a top bar, a bottom send bar and a scrollable main
 * column, wrapped in a modal bottom sheet. The sheet shows either a visibility-settings panel or
 * an upload panel, picked by the saved dialogType state. The main column receives the sheet state
 * and sets dialogType through onBottomSheetTypeChange, so it chooses and opens the panel. The
 * sheet is hidden by its own close and save actions, or once the upload state reports saved.
 */
package com.syletia.jobs.applyform.impl.applyform.ui.views

import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.res.stringResource
import com.norravia.design.core.compose.OlxTheme
import com.norravia.design.core.compose.tokens
import com.norravia.ui.common.PreviewLongLightDark
import com.syletia.jobs.applyform.impl.applyform.actions.ApplyFormActions
import com.syletia.jobs.applyform.impl.applyform.domain.model.ApplyFormBottomSheetType
import com.syletia.jobs.applyform.impl.applyform.domain.model.ApplyFormInput
import com.syletia.jobs.applyform.impl.applyform.domain.model.ApplyFormJobAd
import com.syletia.jobs.applyform.impl.applyform.domain.model.CandidateProfileDetails
import com.syletia.jobs.applyform.impl.applyform.domain.model.JobsAttachment
import com.syletia.jobs.applyform.impl.applyform.domain.model.cp.CpVisibilitySetting
import com.syletia.jobs.applyform.impl.applyform.ui.ApplyFormViewModel
import com.syletia.jobs.applyform.impl.applyform.ui.sections.bars.ApplyFormBottomBar
import com.syletia.jobs.applyform.impl.applyform.ui.sections.bars.ApplyFormTopBar
import com.syletia.jobs.applyform.impl.applyform.ui.sections.bottomsheet.CpVisibilitySettingsBottomSheet
import com.syletia.jobs.applyform.impl.applyform.ui.sections.bottomsheet.UploadAttachmentBottomSheet
import kotlinx.coroutines.launch

@Composable
internal fun ApplyFormMainView(
    uploadUiState: ApplyFormViewModel.UiUploadState,
    jobAd: ApplyFormJobAd,
    candidateProfileDetails: CandidateProfileDetails,
    attachment: JobsAttachment?,
    cpVisibilitySetting: CpVisibilitySetting,
    applyFormInput: ApplyFormInput,
    actions: ApplyFormActions,
) {
    // A blank message is replaced with the localized default whenever this function composes, by
    // writing straight into the shared applyFormInput.
    val defaultMessage = stringResource(id = com.norravia.ui.R.string.cp_af_default_message)
    if (applyFormInput.messageText.isBlank()) {
        applyFormInput.messageText = defaultMessage
    }
    // Starts false and is set true on the first send tap; this function never resets it. The
    // column receives its value.
    val isValidating = rememberSaveable { mutableStateOf(false) }
    // Set true only when a valid form is sent and never cleared here; it is passed to the bottom
    // bar. rememberSaveable keeps it across configuration changes.
    val isLoading = rememberSaveable { mutableStateOf(false) }
    // Defaults to the CV sheet; only the main column changes it, through onBottomSheetTypeChange.
    val dialogType = rememberSaveable {
        mutableStateOf(ApplyFormBottomSheetType.CV_ATTACHMENT_BOTTOM_SHEET)
    }
    val coroutineScope = rememberCoroutineScope()
    // Rejecting HalfExpanded, together with skipHalfExpanded, leaves the sheet either hidden or
    // fully expanded.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        confirmValueChange = { it != ModalBottomSheetValue.HalfExpanded },
        skipHalfExpanded = true
    )
    // Hoisted so the send handler can scroll the same column that ApplyFormMainColumn renders.
    val scrollState = rememberScrollState()

    // Keyed on uploadUiState, so it reruns for each new upload state and closes the sheet once the
    // upload is saved.
    LaunchedEffect(uploadUiState) {
        if(uploadUiState.isSaved()) {
            coroutineScope.launch { sheetState.hide() }
        }
    }

    ModalBottomSheetLayout(
        sheetContent = {
            if (dialogType.value == ApplyFormBottomSheetType.CP_VISIBILITY_SETTINGS_BOTTOM_SHEET) {
                CpVisibilitySettingsBottomSheet(
                    cpVisibilitySetting,
                    closeAction = {
                        coroutineScope.launch { sheetState.hide() }
                    },
                    saveVisibilityAction = {
                        actions.onChangeCpVisibility(it)
                        coroutineScope.launch { sheetState.hide() }
                    }
                )
            } else {
                // The first argument is true only for the CV type, so any other non-visibility
                // type gets the general attachment variant.
                UploadAttachmentBottomSheet(
                    dialogType.value == ApplyFormBottomSheetType.CV_ATTACHMENT_BOTTOM_SHEET,
                    uploadUiState.isLoading(),
                    searchFileAction = { isCV ->
                        when (dialogType.value) {
                            // Routing depends on the current dialogType: the CV type starts CV
                            // upload, and every other type starts attachment upload.
                            ApplyFormBottomSheetType.CV_ATTACHMENT_BOTTOM_SHEET -> actions.uploadCvClick()
                            else -> actions.uploadAttachmentClick()
                        }
                    },
                    closeAction = {
                        coroutineScope.launch { sheetState.hide() }
                    },
                    openPrivacyPolicyAction = actions.openPrivacyPolicy
                )
            }
        },
        sheetState = sheetState,
    )
    {
        Scaffold(
            topBar = {
                ApplyFormTopBar(actions.onActivityClose)
            },
            bottomBar = {
                ApplyFormBottomBar(isLoading.value) {
                    // Only the basic info input is checked. On success the spinner state is set
                    // before the form is handed to actions.
                    isValidating.value = true
                    if(applyFormInput.cpBasicInfoInput.isValidInput()) {
                        isLoading.value = true
                        actions.onSendApplyFormClick(applyFormInput)
                    } else {
                        // Invalid input scrolls the column back to offset 0 instead of sending.
                        coroutineScope.launch {
                            scrollState.animateScrollTo(0)
                        }
                    }
                }
            },
            backgroundColor = tokens.global.backgroundGlobalSecondary
        ) {
            // The scaffold padding, coroutine scope and sheet state are passed down so the column
            // can lay out inside the bars and open the sheet.
            ApplyFormMainColumn(
                it,
                coroutineScope,
                sheetState,
                scrollState,
                jobAd,
                candidateProfileDetails,
                applyFormInput,
                attachment,
                cpVisibilitySetting,
                isValidating.value,
                onBottomSheetTypeChange = { newType -> dialogType.value = newType },
                actions
            )
        }
    }
}

@PreviewLongLightDark
@Composable
fun ApplyFormMainPreview() {
    // The preview renders the theme with no content inside.
    OlxTheme {
    }
}
