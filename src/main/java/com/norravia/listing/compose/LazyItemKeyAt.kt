package com.norravia.listing.compose

import com.norravia.common.parameter.immutable.ImmutableParameterField

// Maps a lazy list index to the key of the item at that position
class LazyItemKeyAt(
    private val key: (ImmutableParameterField) -> Any,
    private val items: List<ImmutableParameterField>
) : Function1<Int, Any> {
    /**
     * Throws if index is outside items; items must match the list's item count.
     */
    override fun invoke(index: Int): Any = key(items[index])
}
