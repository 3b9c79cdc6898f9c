package com.syletia.jobs.shared.network

import com.norravia.common.core.helpers.UserSession

/**
 * The app's user session as the shared code sees it.
 */
class JobsSharedUserSession(
    private val userSession: UserSession,
) : KmmUserSession {

    override fun isUserLoggedIn(): Boolean = userSession.isUserLoggedIn
}
