/*
 * Wraps the shared bug tracker for trader code: messages get a "[TRADER]" prefix, throwables pass
 * through unchanged, and authorization codes are logged without the prefix.
 */
package com.norravia.useraccounts.bugtracker

import com.norravia.common.util.BugTrackerInterface
import javax.inject.Inject

class TraderBugTracker @Inject constructor(
    private val bugTrackerInterface: BugTrackerInterface
) {

    fun log(message: String) {
        bugTrackerInterface.log("[TRADER] $message")
    }

    fun log(throwable: Throwable) {
        bugTrackerInterface.log(throwable)
    }

    fun logAuthorizationErrorCode(code: Int) {
        bugTrackerInterface.log("Authorization error code: $code")
    }
}
