package com.solrarel.advertising.baxterandroid.domain.interactors.base

import com.solrarel.advertising.baxterandroid.common.Logger
import java.io.IOException

/**
 * Receives what a use case emits. An error is handed on as a network failure (an I/O error) or as
 * an unknown one; both are logged unless overridden.
 */
abstract class UseCaseObserver<T> {

    open fun onNext(response: T) = Unit

    fun onError(throwable: Throwable) {
        if (throwable is IOException) {
            onNetworkException(throwable)
        } else {
            onUnknownException(throwable)
        }
    }

    open fun onNetworkException(networkException: IOException) {
        Logger.e("Network error: ${networkException.message}")
    }

    open fun onUnknownException(unknownException: Throwable) {
        Logger.e("Unknown error: ${unknownException.message}")
    }
}
