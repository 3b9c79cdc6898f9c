/*
 * Handles any location-permission denial, whether blocking or not, by notifying the fragment's
 * privilege listener and, if the fragment reports it is after a permission result, logging
 * gps_denied.
 */
package pl.norravia.homefeed.ui

import com.norravia.common.permissions.listener.PrivilegesDeniedListener
import pl.velvolin.privileges.PrivilegeCallbackListener

public class AdsListLocationDeniedListener(private val fragment:HomeAdListFragment) :
    PrivilegesDeniedListener {
    /**
     * Both overrides ignore the allowed and denied lists and end up here.
     */
    private fun onPrivilegesDenied() {
        val listener: PrivilegeCallbackListener? = fragment.privilegeCallbackListener
        listener?.onPrivilegeDenied()
        if (fragment.isAfterPermissionResult) {
            fragment.tracker.trackEvent("gps_denied")
        }
    }

    override fun onPrivilegesDeniedWithBlock(
        allowedPrivileges: List<String>,
        deniedPrivileges: List<String>
    ) {
        onPrivilegesDenied()
    }

    override fun onPrivilegesDenied(
        allowedPrivileges: List<String>,
        deniedPrivileges: List<String>
    ) {
        onPrivilegesDenied()
    }
}
