/*
 * Wraps a privilege callback, passing grant and denial straight through and adding tracking for
 * grants only.
 */
package pl.norravia.homefeed.ui

import pl.velvolin.privileges.PrivilegeCallbackListener

public class AdsListLocationPrivilegeListener(private val callbackListener: PrivilegeCallbackListener, private val fragment:HomeAdListFragment) :
    PrivilegeCallbackListener {
    override fun onPrivilegeGranted() {
        callbackListener.onPrivilegeGranted()
        // The flag is set before the event is sent, so later grants on the same fragment skip
        // gps_accepted.
        if (fragment.isAfterPermissionResult && !fragment.locationGrantedTracked) {
            fragment.locationGrantedTracked = true
            fragment.tracker.trackEvent("gps_accepted")
        }
    }

    override fun onPrivilegeDenied() {
        callbackListener.onPrivilegeDenied()
    }
}
