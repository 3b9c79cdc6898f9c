package com.norravia.common.network

import retrofit2.HttpException
import retrofit2.Response

/**
 * The body of a successful response; an error response, or a successful one without a body, is
 * thrown as an HttpException.
 */
fun <T> Response<T>.bodyOrThrow(): T =
    if (isSuccessful) body() ?: throw HttpException(this) else throw HttpException(this)
