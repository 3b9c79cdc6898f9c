/*
 * State of the reason step: the offered reasons, the chosen one, any error, and the screen texts.
 */
package com.norravia.delivery.orderrejection.reasonstep

data class RejectionReasonsData(
    val reasons: List<Reason> = emptyList(),
    val selected: Reason? = null,
    val error: ReasonsError? = null,
    val sectionInfo: RejectionReasonsSectionInfo
)
