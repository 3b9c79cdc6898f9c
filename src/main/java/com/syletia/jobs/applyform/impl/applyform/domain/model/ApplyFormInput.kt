/*
 * Carries the editable contents and toggles of a job application form.
 */
package com.syletia.jobs.applyform.impl.applyform.domain.model

import com.syletia.jobs.applyform.impl.applyform.domain.model.cp.CpBasicInfoInput

/**
 * Every property is var, so callers edit the form in place; only isCvAttached starts true, and the
 * other flags start false.
 */
data class ApplyFormInput(
    var cpBasicInfoInput: CpBasicInfoInput,
    var messageText: String = "",
    var isCpAttached: Boolean = false,
    var isCvAttached: Boolean = true,
    var isSaveBasicInfoOn: Boolean = false,
    var isEmailOptional: Boolean = false,
    var cvAttachmentInput: JobsAttachment? = null,
    var attachmentsInputList: List<JobsAttachment> = emptyList()
)
