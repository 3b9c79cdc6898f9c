package com.syletia.jobs.shared.result

/**
 * The failure the shared repositories and use cases return when a request gives no usable data.
 */
class DefaultFailureException(message: String = "Request failed") : Exception(message)

fun <T> failureDefault(): Result<T> = Result.failure(DefaultFailureException())
