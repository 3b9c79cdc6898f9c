/*
 * Base verification dialog that treats cancelling as a failed verification. It logs an
 * "SMSverification_failed" page view and finishes the hosting activity when its arguments ask for
 * that. The tracker comes from a Hilt entry point.
 */
package pl.velvolin.fragments.dialogs.verification

import android.content.DialogInterface

import c.p.d.c_2

import core.account.verification.ui.VerificationHostFragment
import core.analytics.tracking.tracker.Tracker

import dagger.hilt.EntryPoints

abstract class VerifyAccountDialogFragment() : c_2() {

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        handleVerificationFailure()
    }

    /**
     * Does nothing when there is no parent or it is not a VerificationHostFragment.
     */
    fun notifyParentFragment() {
        (parentFragment as? VerificationHostFragment)?.onVerificationFinished()
    }

    fun handleVerificationFailure() {
        trackPageView("SMSverification_failed")
        if (shouldCloseActivityOnFailure()) {
            lifecycleActivity?.finish()
        }
    }

    /**
     * False when arguments or the flag are missing, so the activity stays open by default.
     */
    fun shouldCloseActivityOnFailure(): Boolean =
            arguments?.getBoolean(CLOSE_ACTIVITY_ON_FAILURE_ARG, false) == true

    fun trackPageView(pageName: String) {
        EntryPoints.get(requireContext().applicationContext, ComponentProvider::class.java)
                .getComponent()
                .pageview(pageName) { putAll(this) }
    }

    interface ComponentProvider {
        fun getComponent(): Tracker
    }

    companion object {
        private const val CLOSE_ACTIVITY_ON_FAILURE_ARG = "close_activity_on_failure"
    }
}
