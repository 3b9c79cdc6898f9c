/*
 * Shows a notification-settings bottom sheet that draws its content with Compose and forwards each
 * user action to an activity-scoped view model. Viewing the sheet, cancelling it and selecting
 * options are tracked. Saving applies both channel choices before the sheet closes.
 */
package com.syletia.jobs.candidateprofile.impl.profile.ui.dashboard.compose.notifications

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.syletia.jobs.candidateprofile.impl.profile.ui.dashboard.NotificationsViewModel

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NotificationsRedirectDialog : Hilt_NotificationsRedirectDialog() {

    /**
     * Scoped to the host activity, so this dialog and other screens in that activity share one
     * instance.
     */
    private val vm: NotificationsViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        return ComposeView(requireContext()).apply {
            setContent {
                // The cancel action and the save action both close the sheet themselves with
                // dismiss().
                NotificationsRedirectDialogView(
                    onSelectCheckboxAction = {
                        vm.trackSelectNotificationsSettings()
                    },
                    onCancelAction = {
                        vm.trackCancelNotificationsSettings()
                        dismiss()
                    },
                    onNotificationsSettingsSaveAction = { email, push ->
                        vm.setNotifications(push, email)
                        dismiss()
                    }
                )
            }
        }
    }

    /**
     * This runs for a back press or a tap outside the sheet. It does not run for the cancel
     * button, because dismiss() does not trigger it, so each cancel route is tracked once.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        vm.trackCancelNotificationsSettings()
    }

    /**
     * The page event is tracked every time the view is created, including when the view is
     * recreated.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vm.trackNotificationPageEvent()
        (dialog as? BottomSheetDialog)?.apply {
            setOnShowListener {
                behavior.apply {
                    isDraggable = true
                    state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
    }
}
