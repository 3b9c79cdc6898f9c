/*
 * Builds the delivery section of the menu for the injected DeliveryType. getItemsOrder picks the
 * item order and filterItem decides which items each market gets. Each remaining type becomes a
 * DeliveryMyOlxMenuContentItem with a title from createTitle and an optional badge from
 * createBadge, based on OrderCounters. The content list is then combined with a section header
 * through prependHeader. The delivery type is fixed at construction, so every call on one instance
 * follows the same market rules.
 */
package com.norravia.myolx.impl.data.repository.creator

import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.common.enums.DeliveryType
import com.norravia.common.models.myolx.OrderCounters
import com.norravia.myolx.impl.domain.model.DeliveryMenuItemType
import com.norravia.myolx.impl.domain.model.DeliveryMyOlxMenuContentItem
import com.norravia.myolx.impl.domain.model.MyOlxBadge
import com.norravia.myolx.impl.domain.model.MyOlxBadgeColorType
import com.norravia.myolx.impl.domain.model.MyOlxMenuHeaderItem
import com.norravia.myolx.impl.domain.model.MyOlxMenuItem
import com.norravia.myolx.impl.domain.model.prependHeader
import com.norravia.ui.R
import javax.inject.Inject
import javax.inject.Named

internal class DeliveryMenuItemsCreator @Inject constructor(
    @Named("delivery_type") private val deliveryType: DeliveryType,
    private val experimentHelper: ExperimentHelper
) {
    companion object {
        /**
         * The default order is the declaration order of DeliveryMenuItemType.
         */
        private val ITEMS_ORDER_DEFAULT = DeliveryMenuItemType.values().toList()
        /**
         * In the Romanian order, purchases and sales are moved to the front, purchases first, and
         * every other type keeps its relative position from the default order. The list is built
         * once and stored as a read-only copy.
         */
        private val ITEMS_ORDER_RO = ITEMS_ORDER_DEFAULT.toMutableList().let { itemsList ->
            itemsList.remove(DeliveryMenuItemType.DELIVERY_SALES)
            itemsList.remove(DeliveryMenuItemType.DELIVERY_PURCHASES)

            itemsList.add(
                0, DeliveryMenuItemType.DELIVERY_PURCHASES
            ) // purchases go first
            itemsList.add(
                1, DeliveryMenuItemType.DELIVERY_SALES
            ) // followed by sales

            itemsList.toList()
        }
    }

    /**
     * isDeliveryAvailable is the shared-availability flag that can enable purchases and sales
     * outside Poland and Ukraine.
     */
    fun createItems(isDeliveryAvailable: Boolean, orderCounters: OrderCounters?): List<MyOlxMenuItem> =
        createContentItems(isDeliveryAvailable, orderCounters).prependHeader(createHeader())

    private fun createHeader() =
        MyOlxMenuHeaderItem(title = R.string.myolx_section_delivery)

    /**
     * Items rejected by filterItem map to null and are dropped by mapNotNull. For example, Romania
     * with the flag false yields an empty content list.
     */
    private fun createContentItems(
        innoDeliverySharedAvailability: Boolean,
        orderCounters: OrderCounters?
    ) = getItemsOrder().mapNotNull { itemType ->
        if (filterItem(
                itemType = itemType,
                innoDeliverySharedAvailability = innoDeliverySharedAvailability,
                deliveryType = deliveryType
            )
        ) {
            DeliveryMyOlxMenuContentItem(
                itemType = itemType,
                badge = createBadge(
                    itemType = itemType,
                    orderCounters = orderCounters
                ),
                title = createTitle(itemType),
                deliveryType = deliveryType
            )
        } else {
            null
        }
    }

    /**
     * Only sales and KYC can get a badge. Sales shows the pending order count when it is above
     * zero: 3 pending gives a yellow "3", and 0 gives no badge. KYC shows a blue badge whose text
     * is a single space when isKycNeeded is true. Null counters, and every other type, fall
     * through the elvis and return null.
     */
    private fun createBadge(itemType: DeliveryMenuItemType, orderCounters: OrderCounters?): MyOlxBadge? {
        val badgeText: String = when (itemType) {
            DeliveryMenuItemType.DELIVERY_SALES -> orderCounters?.pendingOrders?.takeIf { it > 0 }
                ?.toString()

            DeliveryMenuItemType.DELIVERY_KYC_DATA -> " ".takeIf { orderCounters?.isKycNeeded == true }

            else -> null
        } ?: return null
        return MyOlxBadge(
            text = badgeText,
            color = when (itemType) {
                DeliveryMenuItemType.DELIVERY_KYC_DATA -> {
                    MyOlxBadgeColorType.BLUE
                }

                else -> MyOlxBadgeColorType.YELLOW
            }
        )
    }

    /**
     * Purchases and sales use different title resources for Poland than for other markets. Each of
     * the other types has one fixed title.
     */
    private fun createTitle(type: DeliveryMenuItemType) =
        when (type) {
            DeliveryMenuItemType.DELIVERY_RETURNS -> R.string.sd_reports_and_returns
            DeliveryMenuItemType.DELIVERY_PURCHASES -> {
                if (deliveryType == DeliveryType.Poland) {
                    R.string.dlv_dop_buying
                } else {
                    R.string.delivery_tab_bought
                }
            }

            DeliveryMenuItemType.DELIVERY_SALES -> {
                if (deliveryType == DeliveryType.Poland) {
                    R.string.dlv_dop_selling
                } else {
                    R.string.delivery_tab_sold
                }
            }

            DeliveryMenuItemType.DELIVERY_KYC_DATA -> R.string.dlv_optin_kyc_title
            DeliveryMenuItemType.DELIVERY_CONFIG_NEW -> R.string.delivery_ua_settings_new_menu_title
            DeliveryMenuItemType.DELIVERY_ACCEPTANCE_RATE -> R.string.delivery_ua_delivery_acceptance_rate_screen_title
        }

    /**
     * Sales and purchases appear for Poland, for Ukraine, or for any market when the availability
     * flag is true. Returns and KYC appear only for Poland, and the new config and acceptance rate
     * items only for Ukraine. For example, Ukraine gets sales, purchases, config new and
     * acceptance rate.
     */
    private fun filterItem(
        itemType: DeliveryMenuItemType,
        innoDeliverySharedAvailability: Boolean,
        deliveryType: DeliveryType
    ) = when (itemType) {
        DeliveryMenuItemType.DELIVERY_SALES, DeliveryMenuItemType.DELIVERY_PURCHASES -> {
            isDeliveryPL(deliveryType) ||
                    isDeliveryUA(deliveryType) ||
                    innoDeliverySharedAvailability
        }

        DeliveryMenuItemType.DELIVERY_RETURNS -> isDeliveryPL(deliveryType)
        DeliveryMenuItemType.DELIVERY_KYC_DATA -> isDeliveryPL(deliveryType)
        DeliveryMenuItemType.DELIVERY_CONFIG_NEW -> isDeliveryUA(deliveryType)
        DeliveryMenuItemType.DELIVERY_ACCEPTANCE_RATE -> isDeliveryUA(deliveryType)
    }

    /**
     * Only Romania uses the reordered list.
     */
    private fun getItemsOrder() = if (deliveryType == DeliveryType.Romania) {
        ITEMS_ORDER_RO
    } else {
        ITEMS_ORDER_DEFAULT
    }

    private fun isDeliveryPL(deliveryType: DeliveryType) = deliveryType == DeliveryType.Poland
    private fun isDeliveryUA(deliveryType: DeliveryType) = deliveryType == DeliveryType.Ukraine
}
