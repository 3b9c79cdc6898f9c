/*
 * Implements BugTrackerInterface with methods that do nothing, so initialization, logs, user
 * identity and params are all dropped.
 */
package com.norravia.common.util

import android.content.Context

object FakeBugTracker : BugTrackerInterface {
    override fun initialize(context: Context) {

    }

    override fun log(message: String?) {

    }

    override fun log(e: Throwable) {

    }

    override fun setUserEmail(email: String?) {

    }

    override fun setUserId(userId: String?) {

    }

    override fun setUsername(username: String?) {

    }

    override fun setParam(key: String, value: Int) {

    }

    override fun setParam(key: String, value: String) {

    }
}
