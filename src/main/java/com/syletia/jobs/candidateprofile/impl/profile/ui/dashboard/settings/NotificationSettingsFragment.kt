/*
 * Bottom-sheet dialog for picking email and push notification frequencies, using the tracker and
 * vm from EditBottomSheetDialogFragment. onCreateView inflates the data-binding layout, clears the
 * view model's settings and binds four handlers. Picking a frequency only records it on vm. Save
 * asks vm to update the settings and then dismisses, while close only tracks an event and
 * dismisses. A page view is tracked once the view has been created.
 */
package com.syletia.jobs.candidateprofile.impl.profile.ui.dashboard.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norravia.databinding.onCreateViewDataBinding
import com.syletia.jobs.candidateprofile.impl.databinding.FragmentNotificationsSettingsBinding
import com.syletia.jobs.candidateprofile.impl.type.CandidateProfileNotificationFrequency
import com.syletia.jobs.candidateprofile.impl.view.EditBottomSheetDialogFragment

class NotificationSettingsFragment : EditBottomSheetDialogFragment() {

    fun cancelSettingDialog() {
        tracker.trackEvent("jobs_cancel_preferred_notifications")
        dismiss()
    }

    fun onEmailSettingChoosed(frequency: CandidateProfileNotificationFrequency) {
        tracker.trackEvent("jobs_select_preferred_notifications")
        vm.setEmailNotificationSettings(frequency)
    }

    /**
     * Email and push selections send the same event name, so tracking cannot tell them apart.
     */
    fun onPushSettingChoosed(frequency: CandidateProfileNotificationFrequency) {
        tracker.trackEvent("jobs_select_preferred_notifications")
        vm.setPushNotificationSettings(frequency)
    }

    fun onSaveClicked() {
        tracker.trackEvent("jobs_save_preferred_notifications")
        vm.updateNotificationSettings()
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tracker.trackPage("jobs_preferred_notifications")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = onCreateViewDataBinding(FragmentNotificationsSettingsBinding::inflate, container) {
        // This runs on every view creation before the binding gets vm, so each opening starts from
        // cleared settings.
        vm.clearSettings()
        viewModel = vm
        onCloseButtonClicked = ::cancelSettingDialog
        onSaveButtonClicked = ::onSaveClicked
        onEmailSettingChoosed = ::onEmailSettingChoosed
        onPushSettingChoosed = ::onPushSettingChoosed
    }
}
