package pl.velvolin.logic.connection.services.i2api

import android.content.Context
import com.norravia.common.auth.AnonymousAuthManager
import com.norravia.common.network.interceptors.UserAgentInterceptor
import okhttp3.Authenticator
import okhttp3.Interceptor
import pl.velvolin.config.AppConfig
import pl.velvolin.logic.connection.services.ApiOkHttpClientFactory

class I2OkHttpClientFactory(
    context: Context,
    config: AppConfig,
    anonymousAuthManager: AnonymousAuthManager,
    exchangeAuthorization: Authenticator? = null,
    oAuthInterceptor: Interceptor? = null,
    userAgentInterceptor: UserAgentInterceptor,
) : ApiOkHttpClientFactory(
    context = context,
    config = config,
    anonymousAuthManager = anonymousAuthManager,
    exchangeAuthorization = exchangeAuthorization,
    oAuthInterceptor = oAuthInterceptor,
    userAgentInterceptor = userAgentInterceptor,
) {
    /**
     * Identifies this factory to the base class as API type 1; the value is passed up as is and
     * only the base class gives it meaning.
     */
    override fun getApiType() = 1
}
