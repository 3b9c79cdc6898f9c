/*
 * Banner callback driven by a flag: true marks the banner dismissed in the notifications view
 * model, and false opens the notification settings dialog.
 */
package com.syletia.jobs.candidateprofile.impl.profile.ui.dashboard.compose

internal class NotificationsBannerAction(private val fragment: DashboardComposeFragment) : (Boolean) -> Unit {
    override fun invoke(dismissed: Boolean) {
        if (dismissed) {
            fragment.vmNotifications.setNotificationBannerDismissed()
        } else {
            fragment.vm.openNotificationsSettingsDialog()
        }
    }
}
