/*
 * Builds the employer section of the menu. The section appears only when the user is an employer,
 * EmployerPanelHelper reports the panel as active, and the ads counters sum to more than zero.
 * Otherwise the result is an empty list with no header. Each item carries the given employer
 * params unchanged, plus a panel type chosen from the helper's native flag.
 */
package com.norravia.myolx.impl.data.repository.creator

import com.norravia.myads.counters.AdsCounters
import com.norravia.myolx.impl.domain.model.EmployerMenuItemType
import com.norravia.myolx.impl.domain.model.EmployerMenuItemType.EMPLOYER_PANEL
import com.norravia.myolx.impl.domain.model.EmployerMyOlxMenuContentItem
import com.norravia.myolx.impl.domain.model.MyOlxMenuHeaderItem
import com.norravia.myolx.impl.domain.model.MyOlxMenuItem
import com.norravia.myolx.impl.domain.model.prependHeader
import com.norravia.ui.R
import com.syletia.jobs.employerpanel.EmployerPanelHelper
import javax.inject.Inject

internal class EmployerMenuItemsCreator @Inject constructor(
    private val employerPanelHelper: EmployerPanelHelper
) {

    fun createItems(
        isUserEmployer: Boolean,
        adsCounter: AdsCounters?,
        employerParams: Map<String, Any?>?
    ): List<MyOlxMenuItem> = if (shouldShowEmployerPanel(isUserEmployer, adsCounter)) {
        createContentItems(employerParams).prependHeader(createHeader())
    } else {
        emptyList()
    }

    private fun createHeader() =
        MyOlxMenuHeaderItem(title = R.string.employer_section_text)

    /**
     * Creates one item per EmployerMenuItemType in declaration order; nothing is filtered out
     * here.
     */
    private fun createContentItems(
        employerParams: Map<String, @JvmSuppressWildcards Any?>?
    ) = enumValues<EmployerMenuItemType>().map { itemType ->
        // add here any additional menu item
        when (itemType) {
            EMPLOYER_PANEL -> EmployerMyOlxMenuContentItem(
                itemType = itemType,
                title = R.string.employer_panel_text,
                badge = null,
                panelType = mapPanelType(),
                params = employerParams
            )
        }
    }

    /**
     * Returns NATIVE when the helper enables the native panel and DIALOG otherwise. The flag is
     * checked on each call.
     */
    private fun mapPanelType(): EmployerMyOlxMenuContentItem.PanelType {
        return when {
            employerPanelHelper.isEmployerPanelNativeEnabled() -> EmployerMyOlxMenuContentItem.PanelType.NATIVE
            else -> EmployerMyOlxMenuContentItem.PanelType.DIALOG
        }
    }

    private fun shouldShowEmployerPanel(
        isUserEmployer: Boolean,
        adsCounter: AdsCounters?
    ): Boolean {
        return isUserEmployer &&
            employerPanelHelper.isEmployerPanelActive() &&
            hasAnyAd(adsCounter)
    }

    /**
     * Null counters count as having no ads. For example, all counters at zero except finished = 2
     * sum to 2, so the section is shown.
     */
    private fun hasAnyAd(adsCounter: AdsCounters?): Boolean {
        return adsCounter?.let { sumAllAdsCounter(it) > 0 } ?: false
    }

    private fun sumAllAdsCounter(adsCounter: AdsCounters): Int =
        adsCounter.run { active + waiting + unpaid + moderated + finished }
}
