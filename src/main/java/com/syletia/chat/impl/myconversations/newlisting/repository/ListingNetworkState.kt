/*
 * Models the loading progress of a listing: Loading, Loaded with pagination sub-states, Empty, or
 * GeneralError holding the failure.
 */
package com.syletia.chat.impl.myconversations.newlisting.repository

import com.syletia.chat.impl.network.newchat.ChatResult

sealed class ListingNetworkState {

    object Loading : ListingNetworkState()

    sealed class Loaded : ListingNetworkState() {
        object Succeed : Loaded()
        object PaginationLoading : Loaded()
        /**
         * The retry is a suspend lambda, so callers must run it inside a coroutine.
         */
        class PaginationError(val retryAction: suspend () -> Unit) : Loaded()
    }

    object Empty : ListingNetworkState()
    class GeneralError(val failure: ChatResult.Failure) : ListingNetworkState()
}
