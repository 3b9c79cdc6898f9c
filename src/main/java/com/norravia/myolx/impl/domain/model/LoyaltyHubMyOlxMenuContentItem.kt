/*
 * Loyalty hub menu entry holding a string-resource title, its item type and an optional badge.
 */
package com.norravia.myolx.impl.domain.model

import androidx.annotation.StringRes

data class LoyaltyHubMyOlxMenuContentItem(
    @StringRes override val title: Int,
    override val itemType: LoyaltyHubMenuItemType,
    override val badge: MyOlxBadge? = null
) : MyOlxMenuContentItem<LoyaltyHubMenuItemType>
