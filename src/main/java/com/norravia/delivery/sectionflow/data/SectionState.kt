/*
 * Pairs SectionData with a visibility flag, which defaults to visible (true).
 */
package com.norravia.delivery.sectionflow.data

import com.norravia.delivery.sectionflow.SectionData

data class SectionState(val data: SectionData, val visible: Boolean = true)
