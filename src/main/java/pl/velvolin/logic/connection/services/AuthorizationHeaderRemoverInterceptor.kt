package pl.velvolin.logic.connection.services

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Takes the Authorization header off the request, for the clients whose API must not get the
 * token that the shared auth header interceptor put on. A 401 answer still reaches the client's
 * authenticator, which adds fresh credentials to the retried request.
 */
class AuthorizationHeaderRemoverInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().removeHeader("Authorization").build())
}
