/*
 * Represents an observe action's result: success carrying the observed flag, a login wall, or a
 * generic error.
 */
package com.norravia.listing.shops.ui

import com.norravia.listing.observed.isObservedAdLimit
import com.norravia.listing.observed.search.isObservedSearchLimit

sealed class ObservedEvent {

    data class Success(val isObserved: Boolean) : ObservedEvent()

    sealed class Error : ObservedEvent() {

        data object LoginWall : Error()

        data class Generic(val throwable: Throwable? = null) : Error() {

            /**
             * False when throwable is null; otherwise true if isObservedAdLimit or
             * isObservedSearchLimit() holds for it.
             */
            val isLimitReached: Boolean =
                throwable != null && (
                        throwable.isObservedAdLimit ||
                                throwable.isObservedSearchLimit()
                        )
        }
    }
}
