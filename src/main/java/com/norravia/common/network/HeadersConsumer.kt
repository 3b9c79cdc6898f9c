package com.norravia.common.network

import retrofit2.Response

fun <T> Response<T>.consumeHeadersWithBody(): T {
    return bodyOrThrow().also { body ->
        // passes the response headers to a body model that consumes them
        if (body is HeadersConsumer) {
            // Header lookup by name ignores case and gives null when the header is absent.
            headers().also { headers ->
                body.consumeHeaders { name -> headers[name] }
            }
        }
    }
}

/**
 * A response body that reads values from the response's headers once it is decoded; getHeader
 * gives null for a header the response lacks.
 */
interface HeadersConsumer {
    fun consumeHeaders(getHeader: (headerName: String) -> String?)
}
