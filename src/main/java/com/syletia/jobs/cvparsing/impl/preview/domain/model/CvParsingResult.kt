package com.syletia.jobs.cvparsing.impl.preview.domain.model

import com.syletia.jobs.candidateprofile.model.CandidateProfileData

/**
 * One poll of the CV parsing: its status, the error that ended it (if any) and the profile read so far.
 */
data class CvParsingResult(
    val cvParsingStatus: CvParsingStatus,
    val cvParsingErrorStatus: CvParsingErrorStatus? = null,
    val candidateProfileData: CandidateProfileData? = null,
)

enum class CvParsingStatus {
    IN_PROGRESS,
    FINISHED,
    UNKNOWN;

    companion object {
        fun parse(value: String?): CvParsingStatus = entries.find { it.name == value } ?: UNKNOWN
    }
}

enum class CvParsingErrorStatus {
    CV_PARSING_TIMEOUT,
    CV_PARSING_FAILED;

    companion object {
        /** Any error message but the timeout's is a failed parsing. */
        fun parse(message: String?): CvParsingErrorStatus? = when (message) {
            null -> null
            CV_PARSING_TIMEOUT.name -> CV_PARSING_TIMEOUT
            else -> CV_PARSING_FAILED
        }
    }
}
