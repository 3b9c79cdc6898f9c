/*
 * Produces a MyObservedRedirection, which takes no data, so the factory keeps no state and needs
 * no payload.
 */
package pl.velvolin.data.deeplinking.factories

import pl.velvolin.data.deeplinking.DeepLinkingDeserializeException
import pl.velvolin.data.deeplinking.redirections.MyObservedRedirection

class MyObservedRedirectionFactory : RedirectionFactory<MyObservedRedirection>
{
    @Throws(DeepLinkingDeserializeException::class)
    override fun createRedirection(url: String, responseData: String,
                                   isFromPushNotification: Boolean,
                                   dependenciesProvider: RedirectionFactory.DependenciesProvider) : MyObservedRedirection
    {
        // url, responseData, the push flag and the provider are all ignored, and each call creates
        // a new instance.
        return MyObservedRedirection()
    }
}
