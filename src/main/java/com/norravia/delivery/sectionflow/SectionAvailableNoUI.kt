package com.norravia.delivery.sectionflow

/**
 * A section that the server lists for the flow but that shows nothing: it opens no section on the
 * input screen or on the summary and decides no visibility.
 */
abstract class SectionAvailableNoUI : SectionAvailable {

    override fun toSectionInitInput(sectionInfoProvider: SectionInfoProvider): SectionInput? = null

    override fun toSectionInitSummary(sectionInfoProvider: SectionInfoProvider): SectionInput? = null

    override fun updateVisibilityInput(decidesVisibility: DecidesVisibility) = Unit

    override fun updateVisibilitySummary(decidesVisibility: DecidesVisibility) = Unit
}
