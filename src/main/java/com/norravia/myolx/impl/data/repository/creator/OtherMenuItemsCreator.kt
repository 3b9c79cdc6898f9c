/*
 * Builds the section of miscellaneous menu links. It takes every OtherMenuItemType entry and drops
 * the types gated behind feature flags that ExperimentHelper reports as off. It then maps each
 * remaining type to its string resource and passes the result with a header to prependHeader. The
 * flags are read again on every createItems call, so nothing is cached here.
 */
package com.norravia.myolx.impl.data.repository.creator

import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.myolx.impl.domain.model.MyOlxMenuHeaderItem
import com.norravia.myolx.impl.domain.model.MyOlxMenuItem
import com.norravia.myolx.impl.domain.model.OtherMenuItemType
import com.norravia.myolx.impl.domain.model.OtherMyOlxMenuContentItem
import com.norravia.myolx.impl.domain.model.prependHeader
import com.norravia.ui.R
import javax.inject.Inject

internal class OtherMenuItemsCreator @Inject constructor(
    private val experimentHelper: ExperimentHelper
) {

    private fun createHeader(): MyOlxMenuHeaderItem {
        return MyOlxMenuHeaderItem(title = R.string.help_center_useful_links)
    }

    private fun Collection<OtherMenuItemType>.showIfEnabled(
        flag: String,
        featureFlagItemTypes: List<OtherMenuItemType>
    ): List<OtherMenuItemType> {
        // Keeps an item when the flag is on or when the item is not in featureFlagItemTypes. For
        // example, with the flag off COOKIE_POLICY is dropped but SETTINGS stays. The flag is
        // looked up once per element, not once per call.
        return filter { experimentHelper.isFeatureFlagEnabled(flag) || it !in featureFlagItemTypes }
    }

    fun createItems(): List<MyOlxMenuItem> {
        // The two filters are independent: each flag only hides the types listed with it.
        val contentItems = OtherMenuItemType.entries
            .showIfEnabled("AUT-2705",
                featureFlagItemTypes = listOf(OtherMenuItemType.COOKIE_SETTINGS, OtherMenuItemType.COOKIE_POLICY))
            .showIfEnabled("EM-251",
                featureFlagItemTypes = listOf(OtherMenuItemType.CONSUMER_INFORMATION))
            .map { type ->
                OtherMyOlxMenuContentItem(
                    title = when (type) {
                        OtherMenuItemType.SETTINGS -> R.string.myolx_settings
                        OtherMenuItemType.HELP -> R.string.menu_help
                        OtherMenuItemType.TERMS_CONDITIONS -> R.string.help_center_terms_and_conditions
                        OtherMenuItemType.PRIVACY_POLICY -> R.string.help_center_privacy_policy
                        OtherMenuItemType.COOKIE_POLICY -> R.string.cookie_policy
                        OtherMenuItemType.COOKIE_SETTINGS -> R.string.cookie_settings
                        OtherMenuItemType.CONSUMER_INFORMATION -> R.string.help_center_consumer_information
                        OtherMenuItemType.ABOUT -> R.string.menu_about_app
                    },
                    itemType = type,
                )
            }

        return contentItems.prependHeader(header = createHeader())
    }
}
