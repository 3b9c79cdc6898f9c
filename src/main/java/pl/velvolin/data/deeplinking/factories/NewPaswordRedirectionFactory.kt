/*
 * Builds a NewPaswordRedirection, which takes no arguments, whatever the deep link carries.
 */
package pl.velvolin.data.deeplinking.factories

import pl.velvolin.data.deeplinking.DeepLinkingDeserializeException
import pl.velvolin.data.deeplinking.redirections.NewPaswordRedirection

class NewPaswordRedirectionFactory : RedirectionFactory<NewPaswordRedirection>
{
    @Throws(DeepLinkingDeserializeException::class)
    override fun createRedirection(url: String, responseData: String,
                                   isFromPushNotification: Boolean,
                                   dependenciesProvider: RedirectionFactory.DependenciesProvider) : NewPaswordRedirection
    {
        // None of the four parameters is read, so responseData is neither checked nor decoded for
        // this redirection.
        return NewPaswordRedirection()
    }
}
