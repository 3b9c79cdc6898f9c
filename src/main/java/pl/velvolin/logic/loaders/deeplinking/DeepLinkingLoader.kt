/*
 * Resolves a deep link on a background thread after making sure that parameters and categories are
 * available. The work method first loads parameters when the controller has none. It then reads
 * categories from the cache file or the network, and fails if there are neither parameters nor
 * cached categories. Only then does it ask the data provider to resolve the normalized URL,
 * falling back to the original URL.
 */
package pl.velvolin.logic.loaders.deeplinking

import android.content.Context
import app.core.data.remote.providers.i2.I2DataProvider
import app.core.logging.Logger
import java.net.ConnectException
import platform.android.common.data.loaders.BaseLoader
import pl.velvolin.data.ParametersController
import pl.velvolin.data.net.responses.DeepLinkingResponse
import pl.velvolin.logic.Categories
import pl.velvolin.logic.ParameterHelper

class DeepLinkingLoader(
    context: Context,
    private val normalizedUrl: String,
    private val originalUrl: String
) : BaseLoader<DeepLinkingResponse>(context) {

    interface DependenciesProvider {
        val parametersController: ParametersController
        val parameterHelper: ParameterHelper
        val categories: Categories
        val i2DataProvider: I2DataProvider
    }

    // Obtains the dependencies interface implementation for the application context
    private val dependenciesProvider by lazy {
        e.b.a.a(getContext().applicationContext, DependenciesProvider::class.java)
    }

    private val parametersController by lazy {
        dependenciesProvider.parametersController
    }

    private val parameterHelper by lazy {
        dependenciesProvider.parameterHelper
    }

    private val categories by lazy {
        dependenciesProvider.categories
    }

    private val i2DataProvider by lazy {
        dependenciesProvider.i2DataProvider
    }

    /**
     * A connection failure on the normalized URL falls back to the original URL, and an empty
     * normalized URL goes straight to it. Any other exception, and any error on the original URL,
     * reaches the caller.
     */
    override fun workInBackground(): DeepLinkingResponse {
        loadCategories()
        loadParameters()
        if (normalizedUrl.isNotEmpty()) {
            try {
                return i2DataProvider.resolveDeepLink(normalizedUrl)
            } catch (e: ConnectException) {
                Logger.error(LOG_TAG, "exception while loading normalized", e)
            }
        }
        return i2DataProvider.resolveDeepLink(originalUrl)
    }

    private fun loadParameters() {
        try {
            categories.cachedCategoriesFromCacheFileOrInternet
            // This bare throw is caught just below, so missing parameters with no cached
            // categories end as ParametersLoadingException, as does any failure while reading
            // categories.
            if (!parametersController.hasParameters() && categories.cachedCategories == null) {
                throw Exception()
            }
        } catch (e: Exception) {
            Logger.error(LOG_TAG, "exception while loading parameters", e)
            throw ParametersLoadingException()
        }
    }

    private fun loadCategories() {
        try {
            // Parameters are loaded only when the controller has none, and any failure here
            // becomes CategoriesLoadingException.
            if (!parametersController.hasParameters()) {
                parameterHelper.loadParameters()
            }
        } catch (e: Exception) {
            Logger.error(LOG_TAG, "exception while loading categories", e)
            throw CategoriesLoadingException()
        }
    }

    companion object {
        private val LOG_TAG = DeepLinkingLoader::class.java.simpleName
    }
}
