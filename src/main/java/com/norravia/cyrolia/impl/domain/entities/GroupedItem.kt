/*
 * Pairs one header text with the list of item texts under it.
 */
package com.norravia.cyrolia.impl.domain.entities

class GroupedItem(
    val header: Header,
    val itemList: List<Item>,
) {
    class Header(val headerText: String)

    class Item(val itemText: String)
}
