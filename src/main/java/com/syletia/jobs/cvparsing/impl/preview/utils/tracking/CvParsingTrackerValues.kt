/*
 * Holds the touch-point labels and the filetype key and prefix for CV-parsing events;
 * CvParsingUpdateTracker reads its cv_parsing label from here.
 */
package com.syletia.jobs.cvparsing.impl.preview.utils.tracking

object CvParsingTrackerValues {
    const val TOUCH_POINT_BUTTON_CV_PARSING = "cv_parsing"
    const val TOUCH_POINT_BUTTON_CV_PARSING_ERROR_INVALID = "error_invalid"
    const val TOUCH_POINT_BUTTON_CV_PARSING_TIMEOUT = "timeout"
    const val TOUCH_POINT_BUTTON_CV_PARSING_WHEN_PARSED = "when_parsed"
    const val TOUCH_POINT_BUTTON_CV_PARSING_AT_PARSING = "at_parsing"

    const val PARAM_FILETYPE_KEY = "filetype"
    /**
     * Prefix joined before the file type, as in application/pdf.
     */
    const val PARAM_FILETYPE_VALUE_FORMAT = "application/"
}
