package com.norravia.delivery.sectionflow

import kotlin.reflect.KClass

/**
 * Shows or hides the screen's sections whose data is of the given class.
 */
interface DecidesVisibility {
    fun <T : SectionData> updateVisibility(data: KClass<T>, visible: Boolean = true)
}
