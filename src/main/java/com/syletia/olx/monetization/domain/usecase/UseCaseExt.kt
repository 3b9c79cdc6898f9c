/*
 * Runs a suspend block and returns its value as a Result, turning any thrown error into a failure
 * converted with toNetworkError; safeIOCall does the same on the IO dispatcher.
 */
package com.syletia.olx.monetization.domain.usecase

import com.syletia.olx.monetization.data.repository.toNetworkError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun <T> safeCall(body: suspend () -> T): Result<T> =
    try {
        Result.success(body())
    } catch (error: Throwable) {
        Result.failure(error.toNetworkError())
    }

internal suspend fun <T> safeIOCall(body: suspend () -> T): Result<T> =
    withContext(Dispatchers.IO) {
        safeCall(body)
    }
