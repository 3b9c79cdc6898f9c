package com.syletia.jobs.applyform.impl.applyform.domain.model

/**
 * Which content the apply form's bottom sheet shows.
 */
enum class ApplyFormBottomSheetType {
    CV_ATTACHMENT_BOTTOM_SHEET,
    ATTACHMENTS_BOTTOM_SHEET,
    CP_VISIBILITY_SETTINGS_BOTTOM_SHEET
}
