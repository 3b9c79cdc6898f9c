/*
 * Bundles the data a section screen starts with; skipping to the next step is off unless set.
 */
package com.norravia.delivery.sectionflow

data class SectionScreenInitialData(
    val flowId: String,
    val adId: String,
    val title: String,
    val price: String,
    val image: String,
    val sections: List<SectionAvailable>,
    val canSkipToNext: Boolean = false
)
