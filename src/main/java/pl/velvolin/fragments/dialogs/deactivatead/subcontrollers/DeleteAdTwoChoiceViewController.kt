/*
 * Shows a two-answer question about deleting an ad and reports which answer was picked. render
 * fills the question and both answer views from a TerminationReasonsResponse and logs
 * "ad_deleting". A click calls the listener with the ad id and true for the success reason or
 * false otherwise, then logs a sold or not-sold event.
 */
package pl.velvolin.fragments.dialogs.deactivatead.subcontrollers

import android.os.Bundle
import android.view.View
import android.widget.TextView

import common.ui.dialogs.ads.deactivation.controllers.DeleteAdViewController

import core.analytics.tracking.event.setAdId
import core.analytics.tracking.tracker.Tracker

import dagger.hilt.EntryPoints

import pl.tablica.R
import pl.velvolin.data.net.responses.TerminationReasonsResponse

class DeleteAdTwoChoiceViewController(layout: View, listener: (Int, Boolean) -> Unit) :
        DeleteAdViewController(listener) {

    override fun render(data: TerminationReasonsResponse) {
        component.event("ad_deleting") { setAdId(data.id.toString()) }
        questionText.setText(data.question)
        // Each reason overwrites one view, so with several reasons of one kind only the last is
        // shown and clickable.
        data.reasons.forEach {
            if (it.isSuccess) {
                positiveText.setText(it.label)
                // Here it is the clicked View, not the reason, and the ad id comes from data.
                positiveText.setOnClickListener { onPositiveClick(data, it) }
            } else {
                negativeText.setText(it.label)
                negativeText.setOnClickListener { onNegativeClick(data, it) }
            }
        }
    }

    override fun restoreState(state: Bundle) {
    }

    companion object {
        private fun DeleteAdTwoChoiceViewController.onPositiveClick(
                response: TerminationReasonsResponse,
                view: View?
        ) {
            // The listener is called before the event is logged.
            listener.invoke(response.id, true)
            component.event("ad_deleted_sold") { setAdId(response.id.toString()) }
        }

        private fun DeleteAdTwoChoiceViewController.onNegativeClick(
                response: TerminationReasonsResponse,
                view: View?
        ) {
            listener.invoke(response.id, false)
            component.event("ad_deleted_not_sold") { setAdId(response.id.toString()) }
        }
    }

    val rootView = layout
    val positiveText: TextView = layout.findViewById(R.id.positiveText)
    val negativeText: TextView = layout.findViewById(R.id.negativeText)
    val questionText: TextView = layout.findViewById(R.id.questionText)


    /**
     * Looked up through a Hilt entry point on the root view's application context on every read.
     */
    val component: Tracker
        get() = EntryPoints.get(rootView.context.applicationContext, ComponentProvider::class.java).getTracker()

    interface ComponentProvider {
        fun getTracker(): Tracker
    }
}
