/*
 * Declares one callback that receives section events of type T.
 */
package com.norravia.delivery.sectionflow

interface Handler<T : SectionEvents> {
    fun handleEvent(event: T)
}
