/*
 * Declares the Braze operations callers use: user identity, anonymous sessions, device id, push
 * token and notification events.
 */
package com.norravia.tracker

import android.app.Activity

interface BrazeTracker {
    fun identifyUser()
    fun identifyUserIfLoggedIn()
    fun anonymizeUser()
    fun startSessionForAnonymousUser(activity: Activity)
    fun getBrazeDeviceId(): String
    fun registerToken(token: String)
    fun isBrazeEnabled(): Boolean
    fun trackNotificationEvents()
}
