/*
 * Adds an authentication reason to tracker data only when it is non-empty.
 */
package pl.velvolin.tracker2.extensions

import com.norravia.common.tracker.TrackerData
import com.norravia.common.tracker.extraData

/**
 * Sets the authentication reason.
 */
fun TrackerData.authReason(reason: String?) {
    if (reason.isNullOrEmpty()) return
    extraData(LoginExt.KEY_AUTH_ACTION_REASON, reason)
}
