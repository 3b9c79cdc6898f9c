/*
 * Failure cases for fetching suggested checkout data.
 */
package com.norravia.delivery.pl.impl.domain.usecases

sealed class SuggestedCheckoutDataError{
    object General : SuggestedCheckoutDataError()
    /**
     * Returned on HTTP 404.
     */
    object IsNotReturningBuyer: SuggestedCheckoutDataError()
}
