package com.norravia.common.util

import android.content.Context

/**
 * Crash and breadcrumb reporting used across the app; the user fields and params are attached to
 * every later report.
 */
interface BugTrackerInterface {
    fun initialize(context: Context)

    fun log(message: String?)

    fun log(e: Throwable)

    fun setUserEmail(email: String?)

    fun setUserId(userId: String?)

    fun setUsername(username: String?)

    fun setParam(key: String, value: Int)

    fun setParam(key: String, value: String)
}
