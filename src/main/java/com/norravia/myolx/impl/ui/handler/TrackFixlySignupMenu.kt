/*
 * Calls touchPointButton with "menu" on the receiving TrackerData, suspending until it returns.
 */
package com.norravia.myolx.impl.ui.handler

import com.norravia.common.tracker.TrackerData

internal suspend fun TrackerData.trackFixlySignupMenu() {
    touchPointButton("menu")
}
