/*
 * Routes summary-screen events to navigation callbacks supplied by the caller. An edit request
 * navigates back and scrolls to the target section's class, and a drop request discards the
 * current state and navigates back.
 */
package com.norravia.delivery.sellerconfirmation.summary

import com.norravia.delivery.sectionflow.Handler
import com.norravia.delivery.sectionflow.SectionData
import com.norravia.delivery.sectionflow.summary.SummaryEvents
import kotlin.reflect.KClass

class SummaryEventHandler(
    private val navBackAndScrollToItem: ((sectionClass: KClass<out SectionData>) -> Unit)? = null,
    private val dropCurrentStateAndNavBack: () -> Unit
) : Handler<SummaryEvents> {
    override fun handleEvent(event: SummaryEvents) {
        when (event) {
            is SummaryEvents.ShowEditSection -> {
                // navBackAndScrollToItem defaults to null, and in that case edit requests are
                // ignored silently.
                navBackAndScrollToItem?.invoke(event.targetSectionData)
            }

            SummaryEvents.DropCurrentStateAndNavBack -> {
                dropCurrentStateAndNavBack()
            }

            is SummaryEvents.PaymentScreen -> TODO()
        }
    }
}
