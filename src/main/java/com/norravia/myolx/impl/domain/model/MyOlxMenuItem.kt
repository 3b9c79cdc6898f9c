package com.norravia.myolx.impl.domain.model

import androidx.annotation.StringRes

/**
 * One row of the My OLX menu: a section header or a clickable entry, each with its title.
 */
interface MyOlxMenuItem {
    @get:StringRes
    val title: Int
}

/**
 * Marks the enums that name the entries of one menu section.
 */
interface MyOlxMenuItemType

/**
 * A clickable entry of a section, typed by that section's item-type enum, with an optional badge.
 */
interface MyOlxMenuContentItem<T : MyOlxMenuItemType> : MyOlxMenuItem {
    val itemType: T
    val badge: MyOlxBadge?
}

/**
 * Puts the section's header before its entries; a section with no entries keeps only the header.
 */
fun List<MyOlxMenuItem>.prependHeader(header: MyOlxMenuHeaderItem): List<MyOlxMenuItem> =
    listOf(header) + this
