package pl.velvolin.data.deeplinking.factories.dataurl

import pl.velvolin.data.deeplinking.RedirectionMapping
import pl.velvolin.data.deeplinking.data.DeepLinkingDataUrl
import pl.velvolin.data.deeplinking.factories.RedirectionFactory
import pl.velvolin.data.deeplinking.redirections.DeepLinkingRedirection

/**
 * [isFromPushNotification] is kept here for [AdRedirectionFactory], which extends from this factory.
 *
 * It is stored by [createRedirection] and then passed down to the AdRedirection factory method.
 */
abstract class BaseDataUrlRedirectionFactory<T: DeepLinkingRedirection> : RedirectionFactory<T> {

    /**
     * Shared mutable state on the factory instance, so concurrent calls on one instance can read
     * another call's flag.
     */
    internal var isFromPushNotification: Boolean = false

    override fun createRedirection(
        url: String,
        responseData: String,
        isFromPushNotification: Boolean,
        dependenciesProvider: RedirectionFactory.DependenciesProvider
    ): T {
        // Must be assigned before the abstract overload runs, because AdRedirectionFactory reads
        // this field inside that call.
        this.isFromPushNotification = isFromPushNotification
        return createRedirection(
            RedirectionMapping.getDeepLinkingData(
                responseData,
                DeepLinkingDataUrl.serializer()
            ), dependenciesProvider
        )
    }

    /**
     * Called only by the overload above, after isFromPushNotification has been stored for this
     * request.
     */
    abstract fun createRedirection(
        dataUrl: DeepLinkingDataUrl,
        dependenciesProvider: RedirectionFactory.DependenciesProvider,
    ): T
}
