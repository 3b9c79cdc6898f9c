/*
 * Extracts the error body text from Retrofit HTTP failures; any other throwable gives null.
 */
package com.norravia.common.extensions

import retrofit2.HttpException

fun Throwable.getHttpErrorBody(): String? = when (this) {
    is HttpException -> this.response()?.errorBody()?.string()
    else -> null
}
