/*
 * Shows a dialog once the candidate profile is done and sends the user to one of two tabs
 * depending on whether the shared view model's new job preferences pass
 * ContractTypeMapper.isComplete. Accept and cancel each log an event and a tab change through the
 * tracker, select the tab on the activity-scoped view model, then dismiss. Close only dismisses.
 * The tracker must be assigned before the dialog starts, because onStart and every button read it.
 */
package com.syletia.candidateprofile.profile.ui.popup

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import com.syletia.candidateprofile.profile.CandidateProfileViewModel
import com.syletia.candidateprofile.profile.ui.CandidateProfileAdapter.CandidateProfileTabs
import com.syletia.candidateprofile.utils.CandidateProfileTracker
import com.common.binding.buildViewDataBinding
import com.syletia.candidateprofile.DrawableIds
import com.syletia.candidateprofile.databinding.DialogCompletedProfileBinding
import com.syletia.candidateprofile.shared.ui.dialog.BaseDialogFragment
import com.syletia.candidateprofile.mappers.ContractTypeMapper

class CompletedProfileDialogFragment : BaseDialogFragment() {
    /**
     * Scoped to the activity, so selectTab here switches the tab on the host screen that owns the
     * same view model.
     */
    private val viewModel: CandidateProfileViewModel by activityViewModels()
    /**
     * Not set inside this class, so it must be assigned before onStart runs, or the first read
     * throws UninitializedPropertyAccessException.
     */
    lateinit var tracker: CandidateProfileTracker

    private var _binding: DialogCompletedProfileBinding? = null
    /**
     * Throws if read before onCreateDialog assigns the binding.
     */
    private val binding: DialogCompletedProfileBinding
        get() = requireNotNull(_binding)

    // Complete preferences lead to the recommendations, otherwise to the preferences tab
    private fun onAcceptClicked() {
        if (ContractTypeMapper.isComplete(viewModel.newJobPreferences.value)) {
            tracker.trackEvent("jobs_complete_profile_popup_recommendations")
            val position = CandidateProfileTabs.DASHBOARD_TAB.ordinal
            // The current position is read before selectTab changes it, so the tracker gets the
            // old tab as the source and the new one as the target.
            tracker.onTabChanged(
                viewModel.tabPosition.value,
                position,
                repeatedTabClick = false
            )
            viewModel.selectTab(position)
        } else {
            tracker.trackEvent("jobs_complete_profile_popup_preferences")
            val position = CandidateProfileTabs.PREFERENCES_TAB.ordinal
            tracker.onTabChanged(
                viewModel.tabPosition.value,
                position,
                repeatedTabClick = false
            )
            viewModel.selectTab(position)
        }
        // Dismissal comes last, after the view model has switched tabs.
        dismiss()
    }

    // The opposite destination of onAcceptClicked
    private fun onCancelClicked() {
        if (ContractTypeMapper.isComplete(viewModel.newJobPreferences.value)) {
            tracker.trackEvent("jobs_complete_profile_popup_preferences")
            val position = CandidateProfileTabs.PREFERENCES_TAB.ordinal
            tracker.onTabChanged(
                viewModel.tabPosition.value,
                position,
                repeatedTabClick = false
            )
            viewModel.selectTab(position)
        } else {
            tracker.trackEvent("jobs_complete_profile_popup_recommendations")
            val position = CandidateProfileTabs.DASHBOARD_TAB.ordinal
            tracker.onTabChanged(
                viewModel.tabPosition.value,
                position,
                repeatedTabClick = false
            )
            viewModel.selectTab(position)
        }
        dismiss()
    }

    /**
     * Neither tracks nor changes tabs; the current tab stays as it was.
     */
    private fun onCloseClicked() {
        dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The method references bind the layout's click variables to this instance's handlers, so
        // each button calls back into this fragment.
        _binding = buildViewDataBinding(DialogCompletedProfileBinding::inflate) {
            viewModel = this@CompletedProfileDialogFragment.viewModel
            onCloseClick = ::onCloseClicked
            onAcceptClick = ::onAcceptClicked
            onCancelClick = ::onCancelClicked
        }

        // Cancelable, so back press or an outside tap closes the dialog without any tab change or
        // tracking.
        return AlertDialog
            .Builder(requireContext())
            .setView(binding.root)
            .setCancelable(true)
            .create()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the page is logged again each time the dialog returns to the
        // foreground, not only once per creation.
        tracker.trackPage("jobs_complete_profile_popup")
        // The safe calls skip the background when there is no dialog or window yet.
        dialog?.window?.setBackgroundDrawableResource(DrawableIds.olx_charcoal_transparent)
    }

    companion object
}
