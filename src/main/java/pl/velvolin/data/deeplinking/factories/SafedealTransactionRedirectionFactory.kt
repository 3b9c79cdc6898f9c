/*
 * Builds a SafedealTransactionRedirection from responseData decoded as
 * DeeplinkingSafedealTransaction, together with the dependencies provider.
 */
package pl.velvolin.data.deeplinking.factories

import pl.velvolin.data.deeplinking.DeepLinkingDeserializeException
import pl.velvolin.data.deeplinking.RedirectionMapping
import pl.velvolin.data.deeplinking.data.DeeplinkingSafedealTransaction
import pl.velvolin.data.deeplinking.redirections.SafedealTransactionRedirection

class SafedealTransactionRedirectionFactory : RedirectionFactory<SafedealTransactionRedirection>
{
    @Throws(DeepLinkingDeserializeException::class)
    override fun createRedirection(url: String, responseData: String,
                                   isFromPushNotification: Boolean,
                                   dependenciesProvider: RedirectionFactory.DependenciesProvider)
            : SafedealTransactionRedirection
    {
        // The decoded transaction data is passed on without mapping. url and
        // isFromPushNotification are not read. Any exception from decoding propagates to the
        // caller, and no redirection is returned.
        val deepLinkingData = RedirectionMapping.getDeepLinkingData(responseData,
                DeeplinkingSafedealTransaction.serializer())
        return SafedealTransactionRedirection(deepLinkingData, dependenciesProvider)
    }
}
