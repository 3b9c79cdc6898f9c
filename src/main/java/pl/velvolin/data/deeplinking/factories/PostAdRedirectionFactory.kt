/*
 * Returns a PostAdRedirection created without arguments. The factory holds no state.
 */
package pl.velvolin.data.deeplinking.factories

import pl.velvolin.data.deeplinking.DeepLinkingDeserializeException
import pl.velvolin.data.deeplinking.redirections.PostAdRedirection

class PostAdRedirectionFactory : RedirectionFactory<PostAdRedirection>
{
    @Throws(DeepLinkingDeserializeException::class)
    override fun createRedirection(url: String, responseData: String,
                                   isFromPushNotification: Boolean,
                                   dependenciesProvider: RedirectionFactory.DependenciesProvider) : PostAdRedirection
    {
        // All inputs are ignored, including dependenciesProvider, so this redirection is built
        // without access to the provided dependencies.
        return PostAdRedirection()
    }
}
