package com.norravia.loyaltyhub.impl.history

public class HistoryItemContentTypeLambda(
        private val items: List<Any>,
) : (Int) -> Any? {

    /**
     * Always returns null, so every item shares one content type.
     */
    override fun invoke(index: Int): Any? {
        // No content type is used; the item is still looked up by index.
        items[index]
        return null
    }
}
