/*
 * Tells whether a failed request was an OAuth error response of a given cause. Only HttpExceptions
 * with status 400 or 401 have their error body parsed as AuthTokenError. The parsed cause is then
 * matched against the caller's list.
 */
package com.norravia.auth.utils

import com.norravia.auth.data.AuthTokenError
import com.norravia.common.network.mappers.getErrorBodyAs
import com.norravia.common.util.BugTrackerInterface
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.HttpException

@Singleton
class OAuthErrorUtils @Inject constructor(private val bugTracker: BugTrackerInterface) {

    /**
     * A 403 or 500 is never parsed, so isOAuthExceptionWithCauseType returns false for it. An
     * empty causeType list also returns false.
     */
    private val httpStatusUnauthorizedBadRequest = intArrayOf(
        401,
        400
    )

    /**
     * Checks whether the exception is an OAuth error with one of the given cause types
     */
    fun isOAuthExceptionWithCauseType(
        exception: Exception,
        vararg causeType: String
    ): Boolean =
        exception.getErrorFromException(httpStatusUnauthorizedBadRequest)
            ?.let { authTokenError -> causeType.contains(authTokenError.cause) } ?: false

    /**
     * Yields null for non-HttpException input, other statuses, or a null getErrorBodyAs result.
     * Because also runs on null too, every null is logged wrapped in OAuthErrorUtilsException,
     * including plain network failures.
     */
    private fun Exception.getErrorFromException(
        validStatusCodes: IntArray
    ): AuthTokenError? =
        (this as? HttpException)?.takeIf {
            validStatusCodes.contains(it.code())
        }?.getErrorBodyAs(AuthTokenError.serializer())
            .also { if (it == null) bugTracker.log(OAuthErrorUtilsException(this)) }

    class OAuthErrorUtilsException(cause: Throwable) : Exception(cause)
}
