/*
 * Ads section menu entry: a string-resource title, an ads item type and an optional badge
 * defaulting to null.
 */
package com.norravia.myolx.impl.domain.model

import androidx.annotation.StringRes

data class AdsMyOlxMenuContentItem(
    @StringRes override val title: Int,
    override val itemType: AdsMyOlxMenuItemType,
    override val badge: MyOlxBadge? = null
) : MyOlxMenuContentItem<AdsMyOlxMenuItemType>
