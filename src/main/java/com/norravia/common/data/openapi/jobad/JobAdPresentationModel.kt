/*
 * Carries display-ready data for one job ad: a required title and refresh time, optional details,
 * flags with defaults, and a check for whether extra labels apply.
 */
package com.norravia.common.data.openapi.jobad

import com.norravia.common.data.openapi.parameters.AdParam

data class JobAdPresentationModel(
    val id: String? = null,
    val title: String,
    val locationName: String?,
    val salaryText: String?,
    val contractType: String?,
    val workingHours: String?,
    val logoUrl: String?,
    val lastRefreshedTime: String,
    val adParams: List<AdParam> = ArrayList(),
    val highlightType: JobAdHighlightType = JobAdHighlightType.NONE,
    val isFavorite: Boolean? = false,
    val isUAFlag: Boolean = false,
    val isVisited: Boolean = false,
    val isOutline: Boolean = false
) {

    /**
     * Returns true when the highlight is PROMOTED or RECOMMENDED, or when isUAFlag is set; for
     * example, NONE with isUAFlag false gives false.
     */
    fun shouldPresentAdditionalLabels(): Boolean {
        return highlightType != JobAdHighlightType.NONE ||
                isUAFlag
    }
}
