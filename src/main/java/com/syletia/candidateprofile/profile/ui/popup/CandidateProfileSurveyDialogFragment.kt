/*
 * Shows a non-cancelable survey popup whose inflated layout is bound to the activity-scoped
 * CandidateProfileViewModel and to three click handlers. Building the dialog clears the view
 * model's survey state first, so it opens unanswered. Accept works in two steps: the first press
 * marks the survey answered and records the answer, and a later press records a yes and opens
 * either the dashboard screen or a web page. Close and cancel record an event with the current
 * answer and dismiss.
 */
package com.syletia.candidateprofile.profile.ui.popup

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import com.syletia.candidateprofile.R
import com.syletia.candidateprofile.common.ui.base.BaseDialogFragment
import com.syletia.candidateprofile.databinding.DialogCandidateProfileSurveyBinding
import com.syletia.candidateprofile.extensions.openUrl
import com.syletia.candidateprofile.profile.CandidateProfileViewModel
import com.syletia.candidateprofile.utils.CandidateProfileTracker
import com.syletia.laquesis.main.Laquesis
import com.shared.binding.buildViewDataBinding
import com.shared.navigation.Actions

class CandidateProfileSurveyDialogFragment : BaseDialogFragment() {

    private val vm: CandidateProfileViewModel by activityViewModels()

    /**
     * Must be assigned before onStart and before any button click, since both read it and an unset
     * lateinit throws.
     */
    lateinit var tracker: CandidateProfileTracker

    /**
     * The flag is read on every access, so the value at the moment of the second accept picks the
     * destination.
     */
    private val isCandidateProfileDashboardActive: Boolean
        get() = Laquesis.isFlagEnabled("KUNA-677")

    companion object {
        fun newInstance(username: String?): CandidateProfileSurveyDialogFragment {
            val dialog = CandidateProfileSurveyDialogFragment()
            val args = Bundle().apply {
                // A null username leaves the key absent, so argUsername falls back to the
                // R.string.empty resource.
                username?.let { putString("username", it) }
            }
            dialog.arguments = args
            return dialog
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): AlertDialog =
        AlertDialog.Builder(requireContext())
            .setView(
                buildViewDataBinding(DialogCandidateProfileSurveyBinding::inflate) {
                    // Reset runs before the view model is bound, so the layout never sees a
                    // previous answer.
                    vm.clearSurvey()
                    viewModel = vm
                    username = argUsername
                    onCloseButtonClicked = ::onCloseClicked
                    onAcceptButtonClicked = ::onAcceptClicked
                    onCancelButtonClicked = ::onCancelClicked
                }.root
            )
            .setCancelable(false)
            .create()

    override fun onStart() {
        super.onStart()
        tracker.trackPage("jobs_cp_popup_survey")
        dialog?.apply {
            window?.setBackgroundDrawableResource(R.color.olx_charcoal_transparent)
            setCanceledOnTouchOutside(false)
        }
    }

    private fun onCloseClicked() {
        // Only an explicit false counts as unanswered; a null value takes the answer-tracking
        // branch.
        if (vm.isSurveyAnswered.value == false) {
            tracker.trackEvent("jobs_cp_popup_survey_reject")
        } else {
            tracker.trackEventSurveyAnswer(
                "jobs_cp_popup_reject",
                vm.currentSurveyAnswer.value
            )
        }
        dismiss()
    }

    // The first accept submits the survey; once answered, it opens the jobs dashboard.
    private fun onAcceptClicked() {
        if (vm.isSurveyAnswered.value == false) {
            // No dismiss here, so the dialog stays open and the next accept press reaches the else
            // branch.
            vm.setSurveyAnswered(true)
            tracker.trackEventSurveyAnswer(
                "jobs_cp_popup_survey_submit",
                vm.currentSurveyAnswer.value
            )
            tracker.trackCPPopupPage(vm.currentSurveyAnswer.value)
        } else {
            tracker.trackEventSurveyAnswer(
                "jobs_cp_popup_yes",
                vm.currentSurveyAnswer.value
            )
            // With no attached activity nothing opens, but the dialog is still dismissed.
            activity?.let {
                if (isCandidateProfileDashboardActive) {
                    startActivity(Actions.candidateProfileDashboardOpen(it))
                } else {
                    it.openUrl(getString(R.string.jobs_dashboard_url))
                }
            }
            dismiss()
        }
    }

    private fun onCancelClicked() {
        tracker.trackEventSurveyAnswer(
            "jobs_cp_popup_no",
            vm.currentSurveyAnswer.value
        )
        dismiss()
    }

    private val argUsername: String
        get() = arguments?.getString("username") ?: getString(R.string.empty)
}
