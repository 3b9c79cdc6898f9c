package com.norravia.delivery.sectionflow

import com.norravia.common.util.BugTrackerInterface
import java.net.UnknownHostException
import retrofit2.HttpException

/**
 * 403 and 404 both become NOT_FOUND; a null code or an unlisted code returns unhandledError.
 */
internal fun errorCodeToSectionScreenError(
    code: Int?,
    unhandledError: SectionScreenError = SectionScreenError.GENERIC_ERROR,
) = when (code) {
    401 -> SectionScreenError.UNAUTHORIZED
    409 -> SectionScreenError.CONFLICT
    403, 404 -> SectionScreenError.NOT_FOUND
    else -> unhandledError
}

/**
 * Every branch logs to the bug tracker before returning. Anything that is not an HttpException has
 * no code, so it ends as unhandledError.
 */
internal fun throwableToSectionScreenError(
    throwable: Throwable,
    bugTracker: BugTrackerInterface,
    unhandledError: SectionScreenError = SectionScreenError.GENERIC_ERROR,
) = when (throwable) {
    is UnknownHostException ->
        SectionScreenError.NO_INTERNET.also { bugTracker.log(SectionFlowUnknownHostException(throwable)) }

    is UpdateRequiredException ->
        SectionScreenError.ILLEGIBLE.also { bugTracker.log(throwable) }

    else ->
        SectionFlowThrowable(throwable).run(bugTracker::log)
            .let { _ ->
                (throwable as? HttpException)?.code()
                    .let { errorCodeToSectionScreenError(it, unhandledError) }
            }
}

/**
 * The same mapping, called on the failure itself.
 */
internal fun Throwable.throwableToSectionScreenError(
    bugTracker: BugTrackerInterface,
    unhandledError: SectionScreenError = SectionScreenError.GENERIC_ERROR,
) = throwableToSectionScreenError(this, bugTracker, unhandledError)
