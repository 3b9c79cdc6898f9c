/*
 * Shows a bottom-sheet confirmation after an apply form is sent, built from an ad that newInstance
 * stores in the arguments. When the view is created, it records an apply_confirmation event with
 * the ad, styles the dialog window and expands the sheet once it is shown. The open-profile button
 * records apply_confirmation_cp, starts the candidate profile dashboard and dismisses the sheet,
 * while cancel only dismisses it. Both buttons reach these handlers through the data binding set
 * up in onCreateView.
 */
package com.syletia.jobs.candidateprofile.impl.applyform.ui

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
import com.norravia.databinding.onCreateViewDataBinding
import com.syletia.jobs.candidateprofile.impl.R
import com.syletia.jobs.candidateprofile.impl.databinding.DialogApplyFormSentBinding
import com.syletia.jobs.candidateprofile.impl.utils.CandidateProfileTracker
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ApplyFormSentDialogFragment : Hilt_ApplyFormSentDialogFragment() {

    @Inject lateinit var tracker: CandidateProfileTracker

    fun onOpenCandidateProfileClicked() {
        // With no arguments or no stored ad, tracking is skipped, but navigation and dismissal
        // still happen.
        getAd()?.let {
            tracker.trackEventWithAd(
                "apply_confirmation_cp",
                it,
            )
        }
        // If the fragment is no longer attached to an activity, no dashboard is opened and the
        // sheet is only dismissed.
        activity?.let { activity ->
            val intent = Actions.candidateProfileDashboardOpen(activity)
            startActivity(intent)
        }
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs each time the view is created, so a recreated view records the event again.
        getAd()?.let {
            tracker.trackEventWithAd(
                "apply_confirmation",
                it,
            )
        }
        (dialog as? BottomSheetDialog)?.run {
            window?.setBackgroundDrawableResource(R.color.olx_charcoal_transparent)
            // The behavior is adjusted once the dialog is shown, so every show starts fully
            // expanded and still draggable.
            this.setOnShowListener {
                behavior.isDraggable = true
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                // Expand fully and use the screen height as peek height
                behavior.peekHeight = Resources.getSystem().displayMetrics.heightPixels
            }
        }
    }

    /**
     * This is null when the fragment has no arguments or when newInstance was not used to create
     * it.
     */
    private fun getAd(): Ad? = arguments?.getParcelable(AD_EXTRA)

    fun onCancelClicked() {
        dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return onCreateViewDataBinding(DialogApplyFormSentBinding::inflate, container) {
            setOnOpenCandidateProfileClick(::onOpenCandidateProfileClicked)
            setOnCancelClick(::onCancelClicked)
        }
    }

    companion object {

        const val AD_EXTRA = "ad"

        fun newInstance(ad: Parcelable): ApplyFormSentDialogFragment {
            val fragment = ApplyFormSentDialogFragment()
            val args = Bundle()
            args.putParcelable(AD_EXTRA, ad)
            fragment.arguments = args
            return fragment
        }
    }
}
