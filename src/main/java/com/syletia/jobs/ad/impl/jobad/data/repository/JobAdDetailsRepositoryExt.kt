package com.syletia.jobs.ad.impl.jobad.data.repository

import com.apollographql.apollo3.ApolloCall
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation

/**
 * Runs the call; a thrown network or parse error becomes a failure, as does a response that
 * carries GraphQL errors and no data.
 */
internal suspend fun <D : Operation.Data> ApolloCall<D>.executeRunCatching(): Result<ApolloResponse<D>> =
    runCatching { execute() }.mapCatching { response ->
        if (response.data == null && response.hasErrors()) {
            error(response.errors.orEmpty().joinToString { it.message })
        }
        response
    }

/**
 * Maps a success's value; a null result (a missing node) becomes a failure.
 */
internal inline fun <T, R : Any> Result<T>.mapSuccess(transform: (T) -> R?): Result<R> =
    fold(
        onSuccess = { value -> transform(value)?.let { Result.success(it) } ?: Result.failure(NoSuchElementException()) },
        onFailure = { Result.failure(it) }
    )

internal inline fun <T, R> Result<T>.mapSuccessOrFailure(
    success: (T) -> Result<R>,
    failure: (Throwable) -> Result<R>
): Result<R> = fold(onSuccess = success, onFailure = failure)

internal fun <T> mapErrorResult(e: Throwable): Result<T> = Result.failure(e)
