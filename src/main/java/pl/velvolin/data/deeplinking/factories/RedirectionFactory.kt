/*
 * Defines the contract that every redirection factory here implements. One abstract method builds
 * a redirection of type T from a url, the raw response text, a push flag and a
 * DependenciesProvider. A default Context-based overload obtains the provider through a.a and
 * forwards to that method, so implementations write only the provider variant. The type bound ties
 * each factory to one DeepLinkingRedirection subtype.
 */
package pl.velvolin.data.deeplinking.factories

import android.content.Context
import e.b.a
import shared.core.api.ApiUriHelper
import shared.core.api.user.UserNameProvider
import shared.core.config.AppConfig
import shared.core.domain.Search
import shared.core.domain.UserManager
import pl.velvolin.data.ParamFieldsController
import pl.velvolin.data.ParametersController
import pl.velvolin.data.deeplinking.DeepLinkingDeserializeException
import pl.velvolin.data.deeplinking.redirections.DeepLinkingRedirection
import pl.velvolin.logic.Categories
import pl.velvolin.logic.ParameterHelper

interface RedirectionFactory<T : DeepLinkingRedirection>
{
    // Resolves the dependencies from the application context and delegates to the provider-based variant
    @Throws(DeepLinkingDeserializeException::class)
    fun createRedirection(context: Context, url: String, responseData: String,
                          isFromPushNotification: Boolean)
            : T
    {
        // The application context is passed here, not the context the caller supplied, together
        // with the DependenciesProvider class.
        val dependenciesProvider = a.a(context.applicationContext,
                RedirectionFactory.DependenciesProvider::class.java)
        return createRedirection(url, responseData, isFromPushNotification, dependenciesProvider)
    }

    @Throws(DeepLinkingDeserializeException::class)
    fun createRedirection(url: String, responseData: String,
                          isFromPushNotification: Boolean, dependenciesProvider: DependenciesProvider)
            : T

    /**
     * All nine getters return nullable types, so any code reading from the provider must handle
     * null for each dependency.
     */
    interface DependenciesProvider
    {
        fun getCategories() : Categories?
        fun getUserManager() : UserManager?
        fun getApiUriHelper() : ApiUriHelper?
        fun getParameterHelper() : ParameterHelper?
        fun getParametersController() : ParametersController?
        fun getSearch() : Search?
        fun getParamFieldsController() : ParamFieldsController?
        fun getConfig() : AppConfig?
        fun getUserNameProvider() : UserNameProvider?
    }
}
