/*
 * Fetches the advertising configuration over the network as a cold Flow and keeps the last emitted
 * value so synchronous callers can read it through getConfig. getBaxterConfiguration reads the
 * client config, chooses between a site-code lookup and a URL lookup, runs the request on the
 * shared dispatcher, then records the result.
 */
package com.solrarel.advertising.baxterandroid.data.store

import com.solrarel.advertising.baxterandroid.data.client.BaxterClient
import com.solrarel.advertising.baxterandroid.data.config.AdvertisingConfig
import com.solrarel.advertising.baxterandroid.data.repository.BaxterAdvertisingRepository
import com.solrarel.advertising.baxterandroid.data.repository.ClientConfigurationRepository
import com.solrarel.advertising.baxterandroid.di.InfrastructureProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach

class BaxterAdvertisingStore(
    private val baxterClient: BaxterClient,
    private val clientConfigurationRepository: ClientConfigurationRepository
) :
    BaxterAdvertisingRepository {
    /**
     * Written only in onEach, so it stays null until a flow from getBaxterConfiguration has been
     * collected and has emitted.
     */
    private var advertisingConfig: AdvertisingConfig? = null
    override fun getBaxterConfiguration(): Flow<AdvertisingConfig>
        {
            // Read when the method is called, not when the flow is collected, so later config
            // changes do not affect an already returned flow.
            val clientConfig = clientConfigurationRepository.getClientConfig()
            // The first flowOn moves the network call onto the shared pool; the second puts onEach
            // on Main, so the cached value is written there.
            return flow {
                // Without a url path the config is looked up by site code
                val config = if(clientConfig.urlPath == null) {
                    baxterClient.getBaxterAdvertisingConfig(clientConfig.siteCode)
                } else {
                    // Plain string concatenation with no separator added, so any slash between the
                    // two parts must already be in baseUrl or urlPath.
                    baxterClient.getBaxterAdvertisingConfigByUrl(clientConfig.baseUrl + clientConfig.urlPath)
                }
                emit(config)
            }
                .flowOn(InfrastructureProvider.dispatcher)
                .onEach { baxterConfiguration ->
                    advertisingConfig = baxterConfiguration
                }
                .flowOn(Dispatchers.Main)
        }

    override fun getClientConfig() = clientConfigurationRepository.getClientConfig()

    override fun getConfig(): AdvertisingConfig? {
        return advertisingConfig
    }

}
