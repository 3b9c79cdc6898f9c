package com.norravia.delivery.sectionflow

/**
 * One step of a fulfillment that the server offers: it gives the inputs that open its section
 * on the input screen and on the summary, and shows the sections it stands for.
 */
interface SectionAvailable {
    val id: String

    val state: State

    fun toSectionInitInput(sectionInfoProvider: SectionInfoProvider): SectionInput?

    fun toSectionInitSummary(sectionInfoProvider: SectionInfoProvider): SectionInput?

    fun updateVisibilityInput(decidesVisibility: DecidesVisibility)

    fun updateVisibilitySummary(decidesVisibility: DecidesVisibility)
}
