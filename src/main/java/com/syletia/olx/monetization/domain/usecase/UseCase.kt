/*
 * Gives use cases a shared way to run a suspending body and return either its value or a thrown
 * error inside an ApiResult. The error is passed through mapNetworkError and then ErrorConverter
 * before it is wrapped.
 */
package com.syletia.olx.monetization.domain.usecase

import com.syletia.olx.monetization.data.repository.mapNetworkError
import common.domain.model.base.result.ApiResult
import common.domain.model.base.result.ErrorConverter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

interface UseCase {

    // Wraps the body's value, or its mapped network error, in an ApiResult
    suspend fun <T> safeCall(body: suspend () -> T): ApiResult<T> =
        try {
            ApiResult(body())
        } catch (error: Throwable) {
            ApiResult(ErrorConverter.toError(mapNetworkError(error)))
        }

    /**
     * Moves the body onto the IO dispatcher first, then wraps its outcome with safeCall.
     */
    suspend fun <T> safeIOCall(body: suspend () -> T): ApiResult<T> = withContext(Dispatchers.IO) {
        safeCall(body)
    }
}
