package com.solrarel.advertising.baxterandroid.data.store

import com.solrarel.advertising.baxterandroid.data.entities.ClientConfig
import com.solrarel.advertising.baxterandroid.data.repository.ClientConfigurationRepository

/**
 * Keeps the client configuration in memory; reading it before init has set it throws
 * IllegalStateException.
 */
class ClientConfigurationStore : ClientConfigurationRepository {
    private var clientConfig: ClientConfig? = null

    override fun setClientConfig(clientConfig: ClientConfig) {
        this.clientConfig = clientConfig
    }

    override fun getClientConfig(): ClientConfig =
        checkNotNull(clientConfig) { "Baxter client config not set: call Baxter.init first" }
}
