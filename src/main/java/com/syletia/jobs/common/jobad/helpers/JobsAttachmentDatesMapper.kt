package com.syletia.jobs.common.jobad.helpers

import com.syletia.jobs.shared.utils.DateUtils
import javax.inject.Inject

/**
 * An attachment's upload time as its day, month and year ("31.12.2022").
 */
class JobsAttachmentDatesMapper @Inject constructor() {

    fun formatUploadedAtDayMonthYearDate(uploadedAt: String): String = DateUtils().formatDate(uploadedAt)
}
