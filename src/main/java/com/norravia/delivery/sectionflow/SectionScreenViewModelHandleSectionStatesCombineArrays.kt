package com.norravia.delivery.sectionflow

import kotlinx.coroutines.flow.Flow

/**
 * Supplies combine's array of latest values: one empty slot per section flow, typed as section data (the transform
 * reads the array as such).
 */
class SectionScreenViewModelHandleSectionStatesCombineArrays(
    private val flowArray: Array<Flow<SectionData>>,
) : () -> Array<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Array<Any?> = arrayOfNulls<SectionData>(flowArray.size) as Array<Any?>
}
