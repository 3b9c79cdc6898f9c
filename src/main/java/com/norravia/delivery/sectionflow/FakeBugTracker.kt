/*
 * Implements the bug tracker interface with methods that all do nothing, so code needing a tracker
 * can run without initialising it or recording users, parameters or logs.
 */
package com.norravia.delivery.sectionflow

import android.content.Context
import com.norravia.common.util.BugTrackerInterface

object FakeBugTracker : BugTrackerInterface {
    override fun initialize(context: Context) = Unit
    override fun setUserId(userId: String?) = Unit
    override fun setUsername(username: String?) = Unit
    override fun setUserEmail(email: String?) = Unit
    override fun setParam(key: String, value: String) = Unit
    override fun setParam(key: String, value: Int) = Unit
    override fun log(message: String?) = Unit
    override fun log(e: Throwable) = Unit
}
