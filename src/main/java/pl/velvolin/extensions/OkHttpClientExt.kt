package pl.velvolin.extensions

import com.syletia.laquesis.main.LaquesisInterceptor
import okhttp3.OkHttpClient

/**
 * A copy of this client without the Laquesis (A/B test) interceptors, for hosts that must not get
 * the test and flag headers; the client itself is left as it is.
 */
fun OkHttpClient.removeLaquesisInterceptors(): OkHttpClient =
    newBuilder().apply {
        interceptors().removeAll { it is LaquesisInterceptor }
        networkInterceptors().removeAll { it is LaquesisInterceptor }
    }.build()
