/*
 * Runs a suspending call and turns a retrofit HttpException into an AdapterError carrying status,
 * error body text, headers and request URL. Other exceptions pass through unchanged.
 */
package com.norravia.common.network.adapter

import com.norravia.common.network.error.AdapterError
import com.norravia.common.network.mappers.getRequestUrl
import retrofit2.HttpException

internal suspend inline fun <T : Any> withAdapterError(crossinline call: suspend () -> T): T = try {
    call()
} catch (e: HttpException) {
    val response = e.response()
    throw AdapterError(
        status = e.code(),
        errorBody = response?.errorBody()?.string(),
        headers = response?.headers()?.toString(),
        url = response?.getRequestUrl()
    )
}
