/*
 * Shows a bottom sheet confirming that an application was sent, and offers to open the candidate
 * profile dashboard. create stores the ad in the fragment arguments, and the ad property reads it
 * back on each access. When the dialog is shown, the sheet is expanded to full height. Both
 * buttons end in dismiss; the profile button first tracks the action and starts the dashboard
 * activity. tracker is lateinit, so it must be assigned before the view is created whenever an ad
 * is present.
 */
package com.syletia.candidateprofile.applyform.ui

import android.content.DialogInterface
import android.content.res.Resources
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.norravia.actions.Actions
import com.norravia.common.data.openapi.Ad
import com.syletia.candidateprofile.DrawableIds
import com.syletia.candidateprofile.databinding.DialogApplyFormSentBinding
import com.syletia.candidateprofile.ui.base.BaseBottomSheetDialogFragment
import com.syletia.candidateprofile.utils.CandidateProfileTracker
import com.core.binding.inflateBinding

/**
 * Bottom sheet dialog that is shown to the user after an application has been sent.
 */
class ApplyFormSentDialogFragment : BaseBottomSheetDialogFragment() {

    /**
     * Not assigned in this class; it is read only when ad is non-null, and reading it while unset
     * throws UninitializedPropertyAccessException.
     */
    lateinit var tracker: CandidateProfileTracker

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflateBinding(DialogApplyFormSentBinding::inflate, container) {
            onOpenCandidateProfileClicked = this@ApplyFormSentDialogFragment::onOpenCandidateProfileClicked
            onCancelClicked = this@ApplyFormSentDialogFragment::onCancelClicked
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ad?.let { tracker.trackAdScreen("apply_confirmation", it) }
        (dialog as? BottomSheetDialog)?.apply {
            window?.setBackgroundDrawableResource(DrawableIds.olx_charcoal_transparent)
            // Expansion runs each time the dialog is shown, not at view creation.
            setOnShowListener { di ->
                expandSheet(this, di)
            }
        }
    }

    /**
     * Expand the [bottomSheet] to the full height of the screen.
     */
    private fun expandSheet(bottomSheet: BottomSheetDialog, di: DialogInterface) {
        bottomSheet.behavior.apply {
            isDraggable = true
            state = BottomSheetBehavior.STATE_EXPANDED
            // Peek height is the system display height in pixels, e.g. 2340 on a 1080x2340 screen,
            // so even the collapsed sheet spans the screen.
            peekHeight = Resources.getSystem().displayMetrics.heightPixels
        }
    }

    /**
     * Null when there are no arguments or no stored ad, and then tracking is skipped.
     */
    private val ad: Ad?
        get() = arguments?.getParcelable(ARG_AD)

    private fun onOpenCandidateProfileClicked() {
        ad?.let { ad -> tracker.trackAdScreen("apply_confirmation_cp", ad) }
        // When lifecycleActivity is null, nothing is started, yet the dialog still closes.
        lifecycleActivity?.let { activity -> startActivity(Actions.candidateProfileDashboardOpen(activity)) }
        dismiss()
    }

    private fun onCancelClicked() = dismiss()

    companion object {

        private const val ARG_AD = "ad"

        // The ad is kept in the arguments bundle, so it is still there when the fragment is
        // recreated.
        fun create(ad: Parcelable): ApplyFormSentDialogFragment = ApplyFormSentDialogFragment().apply {
            arguments = Bundle().apply {
                putParcelable(ARG_AD, ad)
            }
        }
    }
}
