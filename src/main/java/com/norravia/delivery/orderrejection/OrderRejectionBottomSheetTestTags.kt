/*
 * Test tags that mark the rejection bottom sheet's elements so UI tests can find them. Tests look
 * tags up by their exact string, so a changed value no longer matches a test that still uses the
 * old one.
 */
package com.norravia.delivery.orderrejection

object OrderRejectionBottomSheetTestTags {
    /**
     * Tags for the first step, which asks whether to reject or cancel.
     */
    const val INITIAL_REJECTION_STEP_PARENT = "InitialRejectionStepParent"
    const val INITIAL_REJECTION_STEP_REJECT = "InitialRejectionStepReject"
    const val INITIAL_REJECTION_STEP_CANCEL = "InitialRejectionStepCancel"
    const val INITIAL_REJECTION_STEP_TITLE = "InitialRejectionStepTitle"
    const val INITIAL_REJECTION_STEP_DESCRIPTION = "InitialRejectionStepDescription"
    /**
     * Tags for the reason step, including the free-text field for another reason.
     */
    const val REJECTION_REASON_STEP_PARENT = "RejectionReasonStepParent"
    const val REJECTION_REASON_STEP_TITLE = "RejectionReasonStepTitle"
    const val REJECTION_REASON_STEP_SUBTITLE = "RejectionReasonStepSubTitle"
    const val REJECTION_REASON_STEP_CANCEL = "RejectionReasonStepCancel"
    const val REJECTION_REASON_STEP_SUBMIT = "RejectionReasonStepSubmit"
    const val REJECTION_REASON_STEP_OTHER_INPUT = "RejectionReasonStepOtherInput"
    /**
     * Tags for the closing step and its dismiss control.
     */
    const val LAST_REJECTION_STEP_PARENT = "LastRejectionStepParent"
    const val LAST_REJECTION_STEP_DISMISS = "LastRejectionStepDismiss"
    const val LAST_REJECTION_STEP_TITLE = "LastRejectionStepTitle"
    /**
     * Tags shared by every step: the loading indicator and the content container.
     */
    const val PROGRESS_INDICATOR = "ProgressIndicator"
    const val CONTENT_PARENT = "ContentParent"
}
