/*
 * Sends one analytics event per call through the injected Tracker, reporting whether a jobs_save
 * step succeeded. Every event carries the jobs user status, the fixed cv_parsing touch-point label
 * and, once setDefaultData has stored it, the file type. Each public method uses its isSuccess
 * flag to choose between a base event name and the same name with a _fail suffix.
 */
package com.syletia.jobs.cvparsing.impl.preview.utils.tracking

import com.norravia.common.tracker.jobsUserStatus
import com.norravia.common.util.Tracker
import javax.inject.Inject

class CvParsingUpdateTracker @Inject constructor(
    private val tracker: Tracker
) {
    /**
     * Null until setDefaultData runs, and kept apart from CvParsingTracker's copy, so each tracker
     * must be given the file type on its own.
     */
    private var cvFileType: String? = null

    private fun trackDefaultJobUserStatusEvent (name: String) {
        tracker.event(name) {
            jobsUserStatus()
            touchPointButton(CvParsingTrackerValues.TOUCH_POINT_BUTTON_CV_PARSING)
            // with(CvParsingTracker) brings the companion's TrackerData.fileType extension into
            // scope, so this tracker uses the same application/ prefix and the same skip on null.
            with(CvParsingTracker) { fileType(cvFileType) }
        }
    }

    fun setDefaultData(cvFileType: String?) {
        this.cvFileType = cvFileType
    }

    fun trackEventCvParseDrivingLicense(isSuccess: Boolean) {
        if (isSuccess) {
            trackDefaultJobUserStatusEvent("jobs_save_driving_licence")
        } else {
            trackDefaultJobUserStatusEvent("jobs_save_driving_licence_fail")
        }
    }

    fun trackEventCvParseEducation(isSuccess: Boolean) {
        if (isSuccess) {
            trackDefaultJobUserStatusEvent("jobs_save_education")
        } else {
            trackDefaultJobUserStatusEvent("jobs_save_education_fail")
        }
    }

    fun trackEventCvParseExperience(isSuccess: Boolean) {
        if (isSuccess) {
            trackDefaultJobUserStatusEvent("jobs_save_experience")
        } else {
            trackDefaultJobUserStatusEvent("jobs_save_experience_fail")
        }
    }

    fun trackEventCvParseHobby(isSuccess: Boolean) {
        if (isSuccess) {
            // Hobby results are sent under the interests event names.
            trackDefaultJobUserStatusEvent("jobs_save_interests")
        } else {
            trackDefaultJobUserStatusEvent("jobs_save_interests_fail")
        }
    }

    fun trackEventCvParseLanguage(isSuccess: Boolean) {
        if (isSuccess) {
            trackDefaultJobUserStatusEvent("jobs_save_language")
        } else {
            trackDefaultJobUserStatusEvent("jobs_save_language_fail")
        }
    }

    fun trackEventCvParseSaveBasic(isSuccess: Boolean) {
        if (isSuccess) {
            trackDefaultJobUserStatusEvent("jobs_save_basic_info")
        } else {
            trackDefaultJobUserStatusEvent("jobs_save_basic_info_fail")
        }
    }

    fun trackEventCvParseSkills(isSuccess: Boolean) {
        if (isSuccess) {
            // Skills results are sent under the jobs_save_other event names.
            trackDefaultJobUserStatusEvent("jobs_save_other")
        } else {
            trackDefaultJobUserStatusEvent("jobs_save_other_fail")
        }
    }
}
