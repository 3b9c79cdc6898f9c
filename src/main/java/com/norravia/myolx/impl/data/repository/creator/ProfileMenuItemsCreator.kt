/*
 * Builds the profile section of the menu, or an empty list when the profile is disabled for the
 * injected country. When it is enabled, each ProfileMenuItemType entry becomes a content item and
 * the list is passed with a header to prependHeader.
 */
package com.norravia.myolx.impl.data.repository.creator

import com.norravia.common.core.Country
import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.myolx.impl.domain.model.MyOlxMenuHeaderItem
import com.norravia.myolx.impl.domain.model.MyOlxMenuItem
import com.norravia.myolx.impl.domain.model.ProfileMenuItemType
import com.norravia.myolx.impl.domain.model.ProfileMyOlxMenuContentItem
import com.norravia.myolx.impl.domain.model.prependHeader
import com.norravia.ui.R
import javax.inject.Inject

internal class ProfileMenuItemsCreator @Inject constructor(
    private val experimentHelper: ExperimentHelper,
    private val country: Country
) {

    private fun createHeader(): MyOlxMenuHeaderItem {
        return MyOlxMenuHeaderItem(title = R.string.profile)
    }

    private fun isProfileEnabled(): Boolean {
        // Poland and Romania always enable the profile, and the flag is never queried for them.
        // Any other country depends on the feature flag.
        return when (country) {
            Country.Poland -> true
            Country.Romania -> true
            else -> experimentHelper.isFeatureFlagEnabled("UP-991")
        }
    }

    fun createItems(): List<MyOlxMenuItem> {
        if (!isProfileEnabled()) return emptyList()

        val contentItems = ProfileMenuItemType.entries.map { type ->
            when (type) {
                ProfileMenuItemType.EDIT_PROFILE -> ProfileMyOlxMenuContentItem(
                    title = R.string.edit_profile,
                    itemType = type,
                )
            }
        }
        return contentItems.prependHeader(header = createHeader())
    }
}
