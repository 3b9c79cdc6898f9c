/*
 * Two typed failures that rating calls raise as ordinary exceptions.
 */
package com.norravia.sellerreputation.data.repository.exception

sealed class RatingExceptions : Exception() {
    data object AlreadySubmitted : RatingExceptions()
    data object Expired : RatingExceptions()
}
