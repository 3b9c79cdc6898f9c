/*
 * Offers a flexible Google Play in-app update through snackbars, tied to the hosting activity's
 * lifecycle. On construction it adds itself as a lifecycle observer and asks Play for update info.
 * When enabled and an update is available, it prompts only if flexible updates are allowed and the
 * update is at least three days stale. Accepting starts the flexible flow and registers this
 * object for install-state callbacks. A DOWNLOADED status, seen in onStateUpdate or when onResume
 * queries Play again, shows a restart snackbar whose action calls completeUpdate. The isEnabled
 * flag gates the first prompt, the onResume check and unregistering in onDestroy.
 */
package pl.velvolin.inappupdate

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.norravia.ui.view.OlxSnackbar
import pl.norravia.cee.R

class InAppUpdate(
    private val activity: Activity,
    private val isEnabled: Boolean,
) : InstallStateUpdatedListener,
    DefaultLifecycleObserver {

    /**
     * The init block is the first use, so the manager is created even when isEnabled is false.
     */
    private val appUpdateManager: AppUpdateManager by lazy {
        AppUpdateManagerFactory.create(activity)
    }

    /**
     * The cast throws ClassCastException if the activity is not an AppCompatActivity.
     */
    init {
        (activity as AppCompatActivity).lifecycle.addObserver(this)

        val appUpdateInfo = appUpdateManager.appUpdateInfo

        // isEnabled is checked only inside the callback, so the update info is requested either
        // way.
        appUpdateInfo.addOnSuccessListener { info ->
            if (!isEnabled) return@addOnSuccessListener

            if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                handleUpdate(appUpdate = info)
            }
        }
    }

    private fun flexibleUpdateDownloadCompleted() {
        OlxSnackbar.make(
            activity.findViewById<View>(android.R.id.content) as ViewGroup,
            Snackbar.LENGTH_INDEFINITE,
            description = activity.getString(R.string.in_app_update_downloaded),
            positiveAction = activity.getString(R.string.in_app_update_restart),
            onPositiveActionClick = {
                it.dismiss()
                appUpdateManager.completeUpdate()
            }
        ).show()
    }

    private fun handleUpdate(
        appUpdate: AppUpdateInfo
    ) {
        val isFlexibleUpdateAllowed = appUpdate.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
        // A null staleness counts as not stale. For example, 2 days gives false and 3 days gives
        // true.
        val isForceUpdateAllowed = appUpdate.clientVersionStalenessDays()
            ?.let { it >= DAYS_SINCE_UPDATE_AVAILABLE }
            ?: false

        // Both conditions must hold. A flexible-allowed update that is 2 days stale returns here
        // without prompting, and so does a 5-day-stale update that does not allow the flexible
        // type.
        if (!isFlexibleUpdateAllowed || !isForceUpdateAllowed) {
            return
        }

        showUpdateNotificationSnackbar(appUpdate)
    }

    private fun showUpdateNotificationSnackbar(appUpdate: AppUpdateInfo) {
        OlxSnackbar.make(
            viewForFindingParent = activity.findViewById<View>(android.R.id.content) as ViewGroup,
            duration = Snackbar.LENGTH_INDEFINITE,
            description = activity.getString(R.string.app_update_new_version_available),
            positiveAction = activity.getString(R.string.app_update_update),
            negativeAction = activity.getString(R.string.app_update_no_thanks),
            onPositiveActionClick = {
                it.dismiss()
                startUpdate(appUpdate)
            },
            onNegativeActionClick = {
                it.dismiss()
            },
        ).show()
    }

    private fun startUpdate(appUpdate: AppUpdateInfo) {
        // The listener is registered before the flow starts so that onStateUpdate receives the
        // DOWNLOADED status. onDestroy removes it.
        appUpdateManager.registerListener(this)
        appUpdateManager.startUpdateFlowForResult(
            appUpdate,
            AppUpdateType.FLEXIBLE,
            activity,
            UPDATE_REQUEST_CODE
        )
    }

    override fun onDestroy(owner: LifecycleOwner) {
        if (!isEnabled) return
        appUpdateManager.unregisterListener(this)
    }

    /**
     * Queries the install status again on every resume, so an already downloaded update shows the
     * restart prompt again.
     */
    override fun onResume(owner: LifecycleOwner) {
        if (!isEnabled) return

        val appUpdateInfo = appUpdateManager.appUpdateInfo

        appUpdateInfo.addOnSuccessListener { info ->
            if (info.installStatus() == InstallStatus.DOWNLOADED) {
                flexibleUpdateDownloadCompleted()
            }
        }
    }

    override fun onStateUpdate(state: InstallState) {
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            flexibleUpdateDownloadCompleted()
        }
    }

    companion object {
        private const val DAYS_SINCE_UPDATE_AVAILABLE = 3
        private const val UPDATE_REQUEST_CODE = 41111
    }
}
