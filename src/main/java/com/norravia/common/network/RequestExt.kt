/*
 * Transforms the request with interceptBlock only when its host equals, or is a subdomain of, a
 * listed host.
 */
package com.norravia.common.network

import okhttp3.Request

fun Request.interceptByHost(
    hosts: List<String>,
    interceptBlock: (Request) -> Request
): Request = url.toUri().host?.let { host ->
    if (hosts.any { host == it || host.endsWith(".$it") }) {
        interceptBlock(this)
    } else {
        this
    }
} ?: this
