/*
 * Produces a MyObservedSearchesRedirection with no arguments, whatever the deep link carries.
 */
package pl.velvolin.data.deeplinking.factories

import pl.velvolin.data.deeplinking.DeepLinkingDeserializeException
import pl.velvolin.data.deeplinking.redirections.MyObservedSearchesRedirection

class MyObservedSearchesRedirectionFactory : RedirectionFactory<MyObservedSearchesRedirection>
{
    @Throws(DeepLinkingDeserializeException::class)
    override fun createRedirection(url: String, responseData: String,
                                   isFromPushNotification: Boolean,
                                   dependenciesProvider: RedirectionFactory.DependenciesProvider) : MyObservedSearchesRedirection
    {
        // No decoding takes place, so this body never raises the declared
        // DeepLinkingDeserializeException. Every call returns a fresh instance, whatever the
        // inputs.
        return MyObservedSearchesRedirection()
    }
}
