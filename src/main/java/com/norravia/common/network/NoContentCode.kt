package com.norravia.common.network

import java.net.HttpURLConnection
import retrofit2.Response

/** The server answered "204 No Content": there is nothing to read (e.g. a user without a score yet). */
val Response<*>.isNoContentCode: Boolean
    get() = code() == HttpURLConnection.HTTP_NO_CONTENT
