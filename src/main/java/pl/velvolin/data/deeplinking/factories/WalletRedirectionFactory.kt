/*
 * Provides a WalletRedirection built without arguments, whatever the deep link carries.
 */
package pl.velvolin.data.deeplinking.factories

import pl.velvolin.data.deeplinking.DeepLinkingDeserializeException
import pl.velvolin.data.deeplinking.redirections.WalletRedirection

class WalletRedirectionFactory : RedirectionFactory<WalletRedirection>
{
    @Throws(DeepLinkingDeserializeException::class)
    override fun createRedirection(url: String, responseData: String,
                                   isFromPushNotification: Boolean,
                                   dependenciesProvider: RedirectionFactory.DependenciesProvider) : WalletRedirection
    {
        // No input is read and nothing is decoded, so this body never raises the declared
        // DeepLinkingDeserializeException.
        return WalletRedirection()
    }
}
