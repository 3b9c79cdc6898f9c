package com.syletia.jobs.employerprofile.gdpr.domain

import com.norravia.common.core.helpers.UserSession
import javax.inject.Inject

/**
 * The logged-in user's uuid (the employer's id in the GDPR component); null when nobody is logged in.
 */
class GetUserUuidUseCase @Inject constructor(
    private val userSession: UserSession,
) {
    operator fun invoke(): String? = userSession.userUuid?.takeIf { userSession.isUserLoggedIn() }
}
