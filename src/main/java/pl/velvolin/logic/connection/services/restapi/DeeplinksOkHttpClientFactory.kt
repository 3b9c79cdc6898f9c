package pl.velvolin.logic.connection.services.restapi

import android.content.Context
import com.norravia.common.auth.AnonymousAuthManager
import com.norravia.common.network.interceptors.AuthorizationInterceptor
import com.norravia.common.network.interceptors.UserAgentInterceptor
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Provider
import okhttp3.Authenticator
import pl.velvolin.logic.connection.services.ApiOkHttpClientFactory

/**
 * The client of the deep-link resolution API, set up as the REST API's client: the link may need
 * the signed-in user (need_login), so it carries the same token and renewal.
 */
class DeeplinksOkHttpClientFactory @Inject constructor(
    @ApplicationContext context: Context,
    anonymousAuthManager: AnonymousAuthManager,
    exchangeAuthorization: Authenticator,
    authorizationInterceptor: AuthorizationInterceptor,
    userAgentInterceptor: UserAgentInterceptor,
    @Named("AUTHENTICATED_HOSTS") authenticatedHosts: List<String>,
    @Named("connection_config_language") languageProvider: Provider<String>,
) : ApiOkHttpClientFactory(
    context,
    anonymousAuthManager,
    exchangeAuthorization,
    authorizationInterceptor,
    userAgentInterceptor,
    authenticatedHosts,
    { languageProvider.get() }
)
