package com.syletia.jobs.applyform.impl.applyform.domain.model.cp

/**
 * Who may see the candidate profile; NONE while the profile has no setting.
 */
enum class CpVisibilitySetting {
    FOR_EMPLOYERS_TO_WHOM_APPLIED,
    HIDDEN,
    NONE;

    companion object {
        fun isCpVisible(cpVisibilitySetting: CpVisibilitySetting) =
            cpVisibilitySetting == FOR_EMPLOYERS_TO_WHOM_APPLIED
    }
}
