/*
 * Supplies a MainRedirection, which carries no data, whatever the deep link holds.
 */
package pl.velvolin.data.deeplinking.factories

import pl.velvolin.data.deeplinking.DeepLinkingDeserializeException
import pl.velvolin.data.deeplinking.redirections.MainRedirection

class MainRedirectionFactory : RedirectionFactory<MainRedirection>
{
    @Throws(DeepLinkingDeserializeException::class)
    override fun createRedirection(url: String, responseData: String,
                                   isFromPushNotification: Boolean,
                                   dependenciesProvider: RedirectionFactory.DependenciesProvider) : MainRedirection
    {
        // Nothing here decodes, so this body never raises the declared
        // DeepLinkingDeserializeException. All inputs are ignored.
        return MainRedirection()
    }
}
