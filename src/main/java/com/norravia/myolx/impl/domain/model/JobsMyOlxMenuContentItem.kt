/*
 * Jobs section menu entry: a string-resource title, a jobs item type and an optional badge.
 */
package com.norravia.myolx.impl.domain.model

import androidx.annotation.StringRes

data class JobsMyOlxMenuContentItem(
    @StringRes override val title: Int,
    override val itemType: JobsMenuItemType,
    override val badge: MyOlxBadge? = null
) : MyOlxMenuContentItem<JobsMenuItemType>
