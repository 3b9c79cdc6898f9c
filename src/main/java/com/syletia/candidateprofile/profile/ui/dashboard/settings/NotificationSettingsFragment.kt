/*
 * Provides a bottom sheet for choosing how often email and push notifications arrive. While the
 * view is being created, it calls viewModel.applySettings and then gives the binding the inherited
 * viewModel and four handlers. Picking a frequency only passes it to the matching view-model
 * setter. Save calls updateNotificationSettings and then dismisses the sheet. Cancel dismisses
 * without that call. Each step reports a tracker event.
 */
package com.syletia.candidateprofile.profile.ui.dashboard.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.syletia.candidateprofile.databinding.FragmentNotificationsSettingsBinding
import com.syletia.candidateprofile.type.CandidateProfileNotificationFrequency
import com.syletia.candidateprofile.view.EditBottomSheetDialogFragment
import com.shared.binding.onCreateViewDataBinding

class NotificationSettingsFragment : EditBottomSheetDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = onCreateViewDataBinding(FragmentNotificationsSettingsBinding::inflate, container) {
        // The qualified name points at the fragment's viewModel, because an unqualified viewModel
        // in this block is the binding's property; applySettings runs before the binding receives
        // it.
        this@NotificationSettingsFragment.viewModel.applySettings()

        viewModel = this@NotificationSettingsFragment.viewModel
        // These function references let the layout call the fragment's private handlers.
        onCancel = ::cancelSettingDialog
        onSave = ::onSaveClicked
        onEmailChoose = ::onEmailSettingChoosed
        onPushChoose = ::onPushSettingChoosed
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tracker.trackScreen("jobs_preferred_notifications")
    }

    private fun cancelSettingDialog() {
        tracker.trackEvent("jobs_cancel_preferred_notifications")
        dismiss()
    }

    /**
     * The email and push handlers log the same event name, so the setter call is the only
     * difference between them.
     */
    private fun onEmailSettingChoosed(frequency: CandidateProfileNotificationFrequency) {
        tracker.trackEvent("jobs_select_preferred_notifications")
        viewModel.setEmailFrequency(frequency)
    }

    private fun onPushSettingChoosed(frequency: CandidateProfileNotificationFrequency) {
        tracker.trackEvent("jobs_select_preferred_notifications")
        viewModel.setPushFrequency(frequency)
    }

    private fun onSaveClicked() {
        tracker.trackEvent("jobs_save_preferred_notifications")
        // The update is requested before dismiss.
        viewModel.updateNotificationSettings()
        dismiss()
    }
}
