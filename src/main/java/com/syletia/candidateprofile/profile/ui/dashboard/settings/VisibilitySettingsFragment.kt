/*
 * Provides a bottom sheet for choosing the candidate profile's visibility. While the view is being
 * created, it calls viewModel.applySettings and then gives the binding the inherited viewModel and
 * its handlers. A chosen visibility goes only to viewModel.setVisibility. Save calls
 * updateVisibilitySettings and then dismisses the sheet. Cancel dismisses without saving. Each
 * step logs a tracker event.
 */
package com.syletia.candidateprofile.profile.ui.dashboard.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.syletia.candidateprofile.databinding.FragmentVisibilitySettingsBinding
import com.syletia.candidateprofile.type.CandidateProfileVisibility
import com.syletia.candidateprofile.view.EditBottomSheetDialogFragment
import com.shared.binding.onCreateViewDataBinding

class VisibilitySettingsFragment : EditBottomSheetDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = onCreateViewDataBinding(FragmentVisibilitySettingsBinding::inflate, container) {
        // Qualified because the unqualified viewModel here is the binding's property;
        // applySettings runs before the binding gets the view model.
        this@VisibilitySettingsFragment.viewModel.applySettings()

        viewModel = this@VisibilitySettingsFragment.viewModel
        onCancel = ::cancelSettingDialog
        onSave = ::onSaveClicked
        onSettingChoosed = ::onSettingChoosed
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tracker.trackScreen("jobs_cp_visibility")
    }

    private fun cancelSettingDialog() {
        tracker.trackEvent("jobs_cancel_cp_visibility")
        dismiss()
    }

    /**
     * Choosing a value stores it through setVisibility; it is sent on only when save calls
     * updateVisibilitySettings.
     */
    private fun onSettingChoosed(visibility: CandidateProfileVisibility) {
        tracker.trackEvent("jobs_select_cp_visibility")
        viewModel.setVisibility(visibility)
    }

    private fun onSaveClicked() {
        tracker.trackEvent("jobs_save_cp_visibility")
        viewModel.updateVisibilitySettings()
        dismiss()
    }
}
