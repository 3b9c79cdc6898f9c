/*
 * Routes summary screen events to the navigation and payment callbacks supplied by the caller.
 * Each handled event type maps to exactly one callback.
 */
package com.norravia.delivery.checkout.summary

import com.norravia.delivery.sectionflow.Handler
import com.norravia.delivery.sectionflow.SectionData
import com.norravia.delivery.sectionflow.summary.SummaryEvents
import kotlin.reflect.KClass

class SummaryEventHandler(
    private val navBackAndScrollToItem: ((KClass<out SectionData>) -> Unit)? = null,
    private val dropCurrentStateAndNavBack: () -> Unit,
    private val openPaymentScreen: (paymentLink: String, returnLink: String) -> Unit,
) : Handler<SummaryEvents> {

    override fun handleEvent(event: SummaryEvents) {
        // Any other summary event type falls through to the empty branch and has no effect.
        when (event) {
            is SummaryEvents.ShowEditSection -> {
                // When no scroll callback was supplied, edit requests are silently ignored.
                navBackAndScrollToItem?.invoke(event.targetSectionData)
            }

            SummaryEvents.DropCurrentStateAndNavBack -> {
                dropCurrentStateAndNavBack()
            }

            is SummaryEvents.PaymentScreen ->{
                openPaymentScreen(event.paymentLink,event.returnLink)
            }

            else -> {}
        }
    }
}
