/*
 * Returns a SettingsRedirection that takes no data and ignores every input.
 */
package pl.velvolin.data.deeplinking.factories

import pl.velvolin.data.deeplinking.redirections.SettingsRedirection

class SettingsRedirectionFactory : RedirectionFactory<SettingsRedirection>
{
    /**
     * Unlike most factories here, this override declares no DeepLinkingDeserializeException, which
     * only affects Java callers.
     */
    override fun createRedirection(url: String, responseData: String,
                                   isFromPushNotification: Boolean,
                                   dependenciesProvider: RedirectionFactory.DependenciesProvider) : SettingsRedirection
    {
        return SettingsRedirection()
    }
}
