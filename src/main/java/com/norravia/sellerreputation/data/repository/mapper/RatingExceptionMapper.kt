/*
 * Converts an HTTP failure from a rating call into a typed rating exception.
 */
package com.norravia.sellerreputation.data.repository.mapper

import com.norravia.sellerreputation.data.repository.exception.RatingExceptions
import javax.inject.Inject
import retrofit2.HttpException

internal class RatingExceptionMapper @Inject constructor() {
    fun map(httpException: HttpException): RatingExceptions {
        // 409 maps to AlreadySubmitted and 410 to Expired. Any other status rethrows the original
        // exception instead of returning.
        return when (httpException.code()) {
            409 -> RatingExceptions.AlreadySubmitted
            410 -> RatingExceptions.Expired
            else -> throw httpException
        }
    }
}
