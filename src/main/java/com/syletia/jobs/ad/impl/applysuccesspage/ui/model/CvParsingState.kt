package com.syletia.jobs.ad.impl.applysuccesspage.ui.model

/**
 * Whether the page may offer to read the candidate's CV into the profile, and whether a reading
 * has just finished.
 */
data class CvParsingState(
    val isCvParsingAvailable: Boolean = false,
    val isCvParsingFinished: Boolean = false,
)
