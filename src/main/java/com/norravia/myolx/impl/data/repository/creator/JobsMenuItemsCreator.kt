/*
 * Builds the jobs section of the menu for the injected Country. Each JobsMenuItemType, in
 * declaration order, is kept only if filter accepts the country. Kept types are mapped to a
 * JobsMyOlxMenuContentItem with a title resource and no badge, and the list is combined with a
 * section header through prependHeader. The header is created even when the filter leaves no
 * content items, as for a country outside SUPPORTED_COUNTRIES.
 */
package com.norravia.myolx.impl.data.repository.creator

import com.norravia.common.core.Country
import com.norravia.myolx.impl.domain.model.JobsMenuItemType
import com.norravia.myolx.impl.domain.model.JobsMenuItemType.JOBS_APPLICATIONS
import com.norravia.myolx.impl.domain.model.JobsMenuItemType.JOBS_CANDIDATE_PROFILE
import com.norravia.myolx.impl.domain.model.JobsMenuItemType.JOBS_DASHBOARD
import com.norravia.myolx.impl.domain.model.JobsMenuItemType.JOBS_PREFERENCES
import com.norravia.myolx.impl.domain.model.JobsMyOlxMenuContentItem
import com.norravia.myolx.impl.domain.model.MyOlxMenuHeaderItem
import com.norravia.myolx.impl.domain.model.MyOlxMenuItem
import com.norravia.myolx.impl.domain.model.prependHeader
import com.norravia.ui.R
import javax.inject.Inject

internal class JobsMenuItemsCreator @Inject constructor(
    private val country: Country
) {
    companion object {
        /**
         * The seven countries in which the jobs items are offered.
         */
        private val SUPPORTED_COUNTRIES = setOf(
            Country.Poland,
            Country.Portugal,
            Country.Romania,
            Country.Bulgaria,
            Country.Ukraine,
            Country.Kazakhstan,
            Country.Uzbekistan
        )
    }

    fun createItems(): List<MyOlxMenuItem> = createContentItems().prependHeader(createHeader())

    private fun createHeader() =
        MyOlxMenuHeaderItem(title = R.string.my_olx_jobs_section)

    /**
     * Filtering happens before mapping, so the when only has to build items. Every enum constant
     * still needs a branch here.
     */
    private fun createContentItems() =
        enumValues<JobsMenuItemType>()
            .filter { filter(it) }
            .map { itemType ->
                // add here any additional menu item
                when (itemType) {
                    JOBS_DASHBOARD -> JobsMyOlxMenuContentItem(
                        itemType = itemType,
                        title = R.string.my_olx_jobs_dashboard,
                        badge = null
                    )
                    JOBS_CANDIDATE_PROFILE -> JobsMyOlxMenuContentItem(
                        itemType = itemType,
                        title = R.string.my_olx_jobs_candidate_profile,
                        badge = null
                    )
                    JOBS_PREFERENCES -> JobsMyOlxMenuContentItem(
                        itemType = itemType,
                        title = R.string.my_olx_jobs_preferences,
                        badge = null
                    )
                    JOBS_APPLICATIONS -> JobsMyOlxMenuContentItem(
                        itemType = itemType,
                        title = R.string.my_olx_jobs_applications_list,
                        badge = null
                    )
                }
            }

    /**
     * Applications is offered in the supported set minus Uzbekistan, while all other items use the
     * full set. For example, Uzbekistan gets dashboard, candidate profile and preferences but no
     * applications, and Romania gets all four.
     */
    private fun filter(itemType: JobsMenuItemType) = when (itemType) {
        JOBS_APPLICATIONS -> isCountrySupported(SUPPORTED_COUNTRIES - Country.Uzbekistan)
        else -> isCountrySupported(SUPPORTED_COUNTRIES)
    }

    private fun isCountrySupported(supportedSet: Set<Country>) = country in supportedSet
}
