/*
 * Supplies native template ads for the provider named "client" from the repository's cached
 * config. loadAd resolves core settings for the page and container through getFeatureByContainer.
 * If the config or any level of the settings chain is null, it returns a flow that fails with
 * ConfigurationNotFoundException; otherwise it returns a flow that emits exactly one
 * BaxterNativeTemplateAdFormat.
 */
package com.solrarel.advertising.baxterandroid.data.providers.baxternativetemplate

import android.content.Context
import androidx.lifecycle.Lifecycle
import com.solrarel.advertising.baxterandroid.data.config.ClientProviderSettings
import com.solrarel.advertising.baxterandroid.data.config.getFeatureByContainer
import com.solrarel.advertising.baxterandroid.data.exception.ConfigurationNotFoundException
import com.solrarel.advertising.baxterandroid.data.providers.contract.IAdFormat
import com.solrarel.advertising.baxterandroid.data.providers.contract.IAdProviders
import com.solrarel.advertising.baxterandroid.data.repository.BaxterAdvertisingRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class BaxterNativeTemplateProvider(private val repository: BaxterAdvertisingRepository) : IAdProviders {
    companion object {
        const val PROVIDER_NAME = "client"
    }

    override fun loadAd(
        context: Context,
        slotIndex: Int,
        params: Map<String, String>,
        lifecycle: Lifecycle,
        pageId: String,
        containerId: String,
        onClickListener: (() -> Unit)?
    ): Flow<IAdFormat> {
        val config = repository.config
        val settings = config
            ?.slots
            ?.providerSettings
            ?.client
            ?.core
            ?.getFeatureByContainer(config, pageId, containerId, params, ClientProviderSettings.Core.serializer())

        if (settings == null) {
            // The exception is raised only when the flow is collected, so callers receive the
            // failure through the flow and not from loadAd itself.
            return flow {
                throw ConfigurationNotFoundException("No configuration exist for baxter native template slot")
            }
        }

        return fetchAds(settings, params, pageId, containerId)
    }

    private fun fetchAds(
        nativeTemplate: ClientProviderSettings.Core,
        params: Map<String, String>,
        page: String,
        container: String
    ) = flow<IAdFormat> {
        emit(
            BaxterNativeTemplateAdFormat(nativeTemplate, params, page, container)
        )
    }
}
