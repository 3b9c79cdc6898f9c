package com.syletia.comms.notificationhub.core.network.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/** Tells the backend which site (brand) the requests are for. */
internal class SiteCodeInterceptor(private val siteCode: String) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("X-Site-Code", siteCode).build())
}
