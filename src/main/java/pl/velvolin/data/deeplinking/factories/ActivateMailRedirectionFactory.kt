/*
 * Builds an ActivateMailRedirection. The redirection takes no data, so the factory keeps no state.
 */
package pl.velvolin.data.deeplinking.factories

import pl.velvolin.data.deeplinking.redirections.ActivateMailRedirection

class ActivateMailRedirectionFactory : RedirectionFactory<ActivateMailRedirection>
{
    override fun createRedirection(url: String, responseData: String,
                                   isFromPushNotification: Boolean,
                                   dependenciesProvider: RedirectionFactory.DependenciesProvider) : ActivateMailRedirection
    {
        // All four inputs are ignored, so any url or response yields the same argument-free
        // redirection.
        return ActivateMailRedirection()
    }
}
