package com.syletia.jobs.employerprofile.publicprofile.domain.usecase

import com.norravia.common.core.helpers.UserSession
import javax.inject.Inject

/**
 * Whether the profile shown (by the employer's user id) is the logged-in user's own.
 */
class GetUserIsProfileOwnerUseCase @Inject constructor(
    private val userSession: UserSession,
) {
    operator fun invoke(employerId: String): Boolean =
        userSession.isUserLoggedIn() && userSession.userId == employerId
}
