/*
 * Renders the candidate-profile part of the apply form: a basic-info card always, and a profile
 * card only when the profile can be used to apply. Every edit copies the current ApplyFormInput
 * with one field changed and passes it to actions.onApplyFormInputUpdate, so the caller owns the
 * form state and this composable keeps none. Tracking calls run before each update.
 */
package com.syletia.jobs.applyform.impl.applyform.ui.views

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import com.syletia.jobs.applyform.impl.applyform.actions.ApplyFormActions
import com.syletia.jobs.applyform.impl.applyform.domain.model.ApplyFormBottomSheetType
import com.syletia.jobs.applyform.impl.applyform.domain.model.ApplyFormInput
import com.syletia.jobs.applyform.impl.applyform.domain.model.CandidateProfileDetails
import com.syletia.jobs.applyform.impl.applyform.domain.model.cp.CpVisibilitySetting
import com.syletia.jobs.applyform.impl.applyform.ui.sections.cp.CpCard
import com.syletia.jobs.applyform.impl.applyform.ui.sections.cpbasicdata.CpBasicInfoCard
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * coroutineScope and sheetState are used only to open the visibility bottom sheet when a hidden
 * profile is toggled.
 */
@Composable
internal fun CpColumn(
    coroutineScope: CoroutineScope,
    sheetState: ModalBottomSheetState,
    applyFormInput: ApplyFormInput,
    candidateProfileDetails: CandidateProfileDetails,
    cpVisibilitySetting: CpVisibilitySetting,
    isValidating: Boolean,
    onChangeModalType: (ApplyFormBottomSheetType) -> Unit,
    actions: ApplyFormActions
) {
    // Whether stored basic info counts as present depends on isEmailOptional, so the same profile
    // data can pass or fail this check.
    CpBasicInfoCard(
        cpBasicInfoInput = applyFormInput.cpBasicInfoInput,
        onBasicInfoChangeAction = {
            actions.onApplyFormInputUpdate(
                applyFormInput.copy(
                    cpBasicInfoInput = it
                )
            )
        },
        isValidating = isValidating,
        isCpBasicInfoPresent = candidateProfileDetails.basicInfo.isCpBasicInfoPresent(
            applyFormInput.isEmailOptional
        ),
        onSelectSaveBasicInfo = {
                actions.trackingActions.trackSaveDataSelect(it)
                actions.onApplyFormInputUpdate(
                    applyFormInput.copy(
                        isSaveBasicInfoOn = it
                    )
                )
            },
        onEditBasicInfoAction = {actions.trackingActions.trackEditBasicData()},
        isEmailOptional = applyFormInput.isEmailOptional,
        trackingActions = actions.trackingActions,
    )
    // When false, only the basic-info card is shown, and isCpAttached in the input is left as it
    // was.
    if(candidateProfileDetails.isCpAvailableForApply) {
        CpCard(
            candidateProfileDetails = candidateProfileDetails,
            isCpAttached = applyFormInput.isCpAttached,
            onGoToCandidateProfileAction = actions.onOpenCandidateProfile,
            onCpAttachedChangedAction = {
                if (CpVisibilitySetting.isCpVisible(cpVisibilitySetting)) {
                    actions.trackingActions.trackCpUploadAttachClick(it)
                    // Only isCpAttached changes; the other fields come from the applyFormInput
                    // captured when this lambda was built.
                    actions.onApplyFormInputUpdate(
                        applyFormInput.copy(
                            isCpAttached = it
                        )
                    )
                } else {
                    // A hidden profile can't be attached; ask the user to change its visibility first
                    onChangeModalType(ApplyFormBottomSheetType.CP_VISIBILITY_SETTINGS_BOTTOM_SHEET)
                    // The sheet type is set before show() so it opens with the visibility
                    // settings; show() is a suspend function, so it needs a coroutine.
                    coroutineScope.launch {
                        sheetState.show()
                    }
                }
            },
        )
    }
}
