/*
 * Sends CV-parsing analytics events through the injected Tracker, each with the jobs user status,
 * an optional touch-point label and a filetype entry. setDefaultData stores the file type that
 * every later event reads; until it runs, or if it gets null, events omit filetype. Public methods
 * only pick the event name and label.
 */
package com.syletia.jobs.cvparsing.impl.preview.utils.tracking

import com.norravia.common.tracker.TrackerData
import com.norravia.common.tracker.jobsUserStatus
import com.norravia.common.util.Tracker
import com.syletia.jobs.cvparsing.impl.preview.domain.model.CvParsingErrorStatus
import javax.inject.Inject

class CvParsingTracker @Inject constructor(
    private val tracker: Tracker
) {

    private var cvFileType: String? = null

    private fun trackDefaultJobUserStatusEvent(name: String, touchPointButton: String? = null) {
        tracker.event(name) {
            jobsUserStatus()
            // The label is added only when one was passed, so accept, click and review events
            // carry none.
            touchPointButton?.let { this.touchPointButton(it) }
            fileType(cvFileType)
        }
    }

    fun setDefaultData(cvFileType: String?) {
        this.cvFileType = cvFileType
    }

    fun trackEventCvParseAccept() {
        trackDefaultJobUserStatusEvent(
            name = "parse_cv_accept"
        )
    }

    fun trackEventCvParseClick() {
        trackDefaultJobUserStatusEvent(
            name = "parse_cv_click"
        )
    }

    fun trackEventCvParseFail(cvParsingErrorStatus: CvParsingErrorStatus?) {
        trackDefaultJobUserStatusEvent(
            name = "parse_cv_fail",
            touchPointButton = when (cvParsingErrorStatus) {
                // Only a timeout gets its own label; any other status, including null, is reported
                // as error_invalid.
                CvParsingErrorStatus.CV_PARSING_TIMEOUT -> "timeout"
                else -> "error_invalid"
            }
        )
    }

    fun trackEventCvParseReject(isParsing: Boolean) {
        trackDefaultJobUserStatusEvent(
            name = "parse_cv_reject",
            touchPointButton = if (isParsing) "at_parsing" else "when_parsed"
        )
    }

    fun trackEventCvParseReview() {
        trackDefaultJobUserStatusEvent(
            name = "parse_cv_review"
        )
    }

    companion object {
        const val FILENAME_DELIMITER = "."

        fun TrackerData.fileType(fileType: String?) {
            // For example, pdf is stored as application/pdf, and a null type writes nothing.
            fileType?.let { data["filetype"] = "application/$it" }
        }
    }
}
