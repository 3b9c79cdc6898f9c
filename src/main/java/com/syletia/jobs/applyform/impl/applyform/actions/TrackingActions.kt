package com.syletia.jobs.applyform.impl.applyform.actions

/**
 * The form's tracking callbacks; the field ones get whether the field is left valid.
 */
data class TrackingActions(
    val trackNameInput: (Boolean) -> Unit = {},
    val trackSurnameInput: (Boolean) -> Unit = {},
    val trackPhoneInput: (Boolean) -> Unit = {},
    val trackEmailInput: (Boolean) -> Unit = {},
    val trackSaveDataSelect: (Boolean) -> Unit = {},
    val trackEditBasicData: () -> Unit = {},
    val trackCpUploadAttachClick: (Boolean) -> Unit = {},
    val trackApplyMessageClick: () -> Unit = {},
    val trackCvExpandClick: () -> Unit = {},
    val trackAttachmentsExpandClick: () -> Unit = {},
) {
    companion object {
        val preview = TrackingActions()
    }
}
