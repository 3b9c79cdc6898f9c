package com.norravia.listing.compose

import com.norravia.common.parameter.immutable.ImmutableParameterField

// Maps a lazy list index to the content type of the item at that position
class LazyItemContentTypeAt(
    private val contentType: (ImmutableParameterField) -> Any?,
    private val items: List<ImmutableParameterField>
) : Function1<Int, Any?> {
    /**
     * Throws if index is outside items; the returned content type may be null.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
