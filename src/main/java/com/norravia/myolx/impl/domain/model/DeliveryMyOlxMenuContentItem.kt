/*
 * Delivery section menu entry: a string-resource title, an item type, an optional badge defaulting
 * to null, plus a required DeliveryType.
 */
package com.norravia.myolx.impl.domain.model

import androidx.annotation.StringRes
import com.norravia.common.enums.DeliveryType

data class DeliveryMyOlxMenuContentItem(
    @StringRes override val title: Int,
    override val itemType: DeliveryMenuItemType,
    override val badge: MyOlxBadge? = null,
    val deliveryType: DeliveryType,
) : MyOlxMenuContentItem<DeliveryMenuItemType>
