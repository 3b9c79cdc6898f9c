/*
 * Builds the ads section of the menu. It makes one content item for each AdsMyOlxMenuItemType, in
 * enum declaration order, and pairs each with its title resource and the matching counter from
 * AdsCounters. The content list is then combined with a section header through prependHeader.
 * createItem decides for each counter whether the item appears at all and whether it carries a
 * teal badge, so the section's shape depends on which counters are known and which are non-zero.
 */
package com.norravia.myolx.impl.data.repository.creator

import androidx.annotation.StringRes
import com.norravia.myads.counters.AdsCounters
import com.norravia.myolx.impl.domain.model.AdsMyOlxMenuContentItem
import com.norravia.myolx.impl.domain.model.AdsMyOlxMenuItemType
import com.norravia.myolx.impl.domain.model.AdsMyOlxMenuItemType.ADS_ACTIVE
import com.norravia.myolx.impl.domain.model.AdsMyOlxMenuItemType.ADS_INACTIVE
import com.norravia.myolx.impl.domain.model.AdsMyOlxMenuItemType.ADS_MODERATED
import com.norravia.myolx.impl.domain.model.AdsMyOlxMenuItemType.ADS_UNPAID
import com.norravia.myolx.impl.domain.model.AdsMyOlxMenuItemType.ADS_WAITING
import com.norravia.myolx.impl.domain.model.MyOlxBadge
import com.norravia.myolx.impl.domain.model.MyOlxBadgeColorType
import com.norravia.myolx.impl.domain.model.MyOlxMenuHeaderItem
import com.norravia.myolx.impl.domain.model.MyOlxMenuItem
import com.norravia.myolx.impl.domain.model.prependHeader
import com.norravia.ui.R
import javax.inject.Inject

internal class AdsMenuItemsCreator @Inject constructor() {

    fun createItems(adCounters: AdsCounters?): List<MyOlxMenuItem> =
        createContentItems(adCounters).prependHeader(createHeader())

    private fun createHeader() =
        MyOlxMenuHeaderItem(title = R.string.menu_my_ads)

    /**
     * mapNotNull drops every item for which createItem returned null. The when has a branch for
     * every enum constant, so adding a constant forces a new branch here.
     */
    private fun createContentItems(adCounters: AdsCounters?) =
        AdsMyOlxMenuItemType.values()
            .mapNotNull { itemType ->
                when (itemType) {
                    ADS_ACTIVE -> createItem(itemType, R.string.myolx_active, adCounters?.active)
                    ADS_WAITING -> createItem(itemType, R.string.myolx_waiting, adCounters?.waiting)
                    ADS_UNPAID -> createItem(itemType, R.string.myolx_unpaid, adCounters?.unpaid)
                    ADS_MODERATED -> createItem(
                        itemType,
                        R.string.myolx_moderated,
                        adCounters?.moderated
                    )
                    // The inactive item is driven by the finished counter.
                    ADS_INACTIVE -> createItem(itemType, R.string.myolx_inactive, adCounters?.finished)
                }
            }

    /**
     * There are three cases. An unknown count (null, including when adCounters itself is null)
     * gives a plain item with no badge. A positive count gives a badge; for example, waiting = 4
     * shows a badge reading "4". Zero or a negative count returns null, so the item is hidden.
     */
    private fun createItem(
        itemType: AdsMyOlxMenuItemType,
        @StringRes title: Int,
        data: Int?
    ) = when {
        data == null -> AdsMyOlxMenuContentItem(itemType = itemType, title = title)
        data > 0 -> AdsMyOlxMenuContentItem(
            itemType = itemType,
            badge = createBadge(count = data),
            title = title
        )
        else -> null
    }

    /**
     * The badge text is the count converted to a string by concatenation.
     */
    private fun createBadge(count: Int) =
        MyOlxBadge(
            text = "" + count,
            color = MyOlxBadgeColorType.TEAL
        )
}
