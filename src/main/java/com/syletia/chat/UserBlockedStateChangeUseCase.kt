package com.syletia.chat

/** Blocks or unblocks a respondent: (respondent id, blocked) to the result of the change. */
class UserBlockedStateChangeUseCase(
    private val change: suspend (respondentId: String, isBlocked: Boolean) -> Result<Unit>,
) {
    suspend operator fun invoke(respondentId: String, isBlocked: Boolean): Result<Unit> = change(respondentId, isBlocked)
}
