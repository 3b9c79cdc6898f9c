package pl.velvolin.logic.connection.services.oauth.commons

import com.norravia.auth.authenticator.OAuthController
import com.norravia.common.auth.Credentials
import com.norravia.common.auth.CredentialsExchange
import com.norravia.common.auth.CredentialsManager
import dagger.Lazy
import javax.inject.Inject

/**
 * The stored credentials, and new ones from OAuthController (refresh, or an anonymous login) when
 * the server refused them. The controller comes lazily: it needs the network clients that need this
 * exchange.
 */
class CredentialsExchangeImpl @Inject constructor(
    private val credentialsManager: CredentialsManager,
    private val oAuthController: Lazy<OAuthController>,
) : CredentialsExchange {

    override fun getLatestCredentials(): Credentials = credentialsManager.getCredentials()

    override fun updateCredentials(): Credentials = oAuthController.get().updateCredentials()
}
