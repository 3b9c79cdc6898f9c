package com.syletia.jobs.employerprofile.publicprofile.domain.usecase

import com.norravia.common.core.helpers.UserSession
import javax.inject.Inject

/**
 * The logged-in user's id, as the trackers send it; empty when nobody is logged in.
 */
class GetUserIdUseCase @Inject constructor(
    private val userSession: UserSession,
) {
    operator fun invoke(): String = userSession.userId.orEmpty()
}
