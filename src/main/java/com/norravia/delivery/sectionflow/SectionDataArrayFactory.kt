/*
 * Creates a null-filled SectionData array with one slot per flow.
 */
package com.norravia.delivery.sectionflow

import kotlinx.coroutines.flow.Flow

private class SectionDataArrayFactory(
    private val flowArray: Array<Flow<*>>
) : () -> Array<SectionData?> {
    override fun invoke(): Array<SectionData?> {
        return arrayOfNulls(flowArray.size)
    }
}
