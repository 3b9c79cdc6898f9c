package com.norravia.auth.login

import com.norravia.common.auth.LoginInitializer
import com.norravia.tracker.BrazeTracker
import javax.inject.Inject

/** Braze follows the session: the signed-in user is identified on login, forgotten on logout. */
class BrazeLoginInitializer @Inject constructor(
    private val brazeTracker: BrazeTracker
) : LoginInitializer {

    override suspend fun onLogin() {
        brazeTracker.identifyUser()
    }

    override suspend fun onLogout() {
        brazeTracker.anonymizeUser()
    }
}
