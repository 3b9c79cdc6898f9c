/*
 * Turns an (index, item) key function into an index-only key lookup over a fixed item list.
 */
package com.norravia.loyaltyhub.impl.history

private class HistoryItemsKey(
    private val key: (index: Int, item: Any) -> Any,
    private val items: List<Any>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(index, items[index])
    }
}
