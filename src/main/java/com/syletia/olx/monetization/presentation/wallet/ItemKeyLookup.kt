/*
 * Maps a list index to the non-null key computed for that item.
 */
package com.syletia.olx.monetization.presentation.wallet

internal class ItemKeyLookup(
    private val key: (Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
