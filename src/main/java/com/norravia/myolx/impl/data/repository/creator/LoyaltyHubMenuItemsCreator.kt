/*
 * Builds the loyalty hub section of the menu. It is shown only when the caller grants access and
 * the injected delivery type is Poland; otherwise an empty list with no header is returned. Each
 * LoyaltyHubMenuItemType becomes one content item, and the caller's flag decides whether the
 * balance item carries a badge.
 */
package com.norravia.myolx.impl.data.repository.creator

import com.norravia.common.enums.DeliveryType
import com.norravia.myolx.impl.domain.model.LoyaltyHubMenuItemType
import com.norravia.myolx.impl.domain.model.LoyaltyHubMyOlxMenuContentItem
import com.norravia.myolx.impl.domain.model.MyOlxBadge
import com.norravia.myolx.impl.domain.model.MyOlxBadgeColorType
import com.norravia.myolx.impl.domain.model.MyOlxMenuHeaderItem
import com.norravia.myolx.impl.domain.model.MyOlxMenuItem
import com.norravia.myolx.impl.domain.model.prependHeader
import com.norravia.ui.R
import javax.inject.Inject
import javax.inject.Named

internal class LoyaltyHubMenuItemsCreator @Inject constructor(
    @Named("delivery_type") private val deliveryType: DeliveryType
) {

    fun createItems(canAccessLoyaltyHub: Boolean, showNewBadgeLoyaltyHub: Boolean): List<MyOlxMenuItem> =
        if (canAccessLoyaltyHub && isDeliveryPL(deliveryType)) {
            createContentItems(showNewBadgeLoyaltyHub).prependHeader(createHeader())
        } else {
            emptyList()
        }

    private fun createHeader() =
        MyOlxMenuHeaderItem(title = R.string.loyalty_hub_menu_section)

    /**
     * Items follow enum declaration order and none are filtered out.
     */
    private fun createContentItems(
        showNewBadgeLoyaltyHub: Boolean
    ) = enumValues<LoyaltyHubMenuItemType>().map { itemType ->
        when (itemType) {
            // When showNewBadgeLoyaltyHub is true, the badge takes its label from the textRes
            // resource and is blue. When it is false, the item has no badge.
            LoyaltyHubMenuItemType.LOYALTY_HUB_BALANCE -> {
                LoyaltyHubMyOlxMenuContentItem(
                    itemType = itemType,
                    title = R.string.loyalty_hub_menu_subsection,
                    badge = if (showNewBadgeLoyaltyHub) {
                        MyOlxBadge(
                            text = "",
                            textRes = R.string.loyalty_hub_new_badge,
                            color = MyOlxBadgeColorType.BLUE
                        )
                    } else {
                        null
                    }
                )
            }
        }
    }

    private fun isDeliveryPL(deliveryType: DeliveryType) = deliveryType == DeliveryType.Poland
}
