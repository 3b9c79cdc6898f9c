package com.solrarel.advertising.baxterandroid.data.repository

import com.solrarel.advertising.baxterandroid.data.entities.ClientConfig

/** Holds the client configuration given at init. */
interface ClientConfigurationRepository {
    fun setClientConfig(clientConfig: ClientConfig)

    fun getClientConfig(): ClientConfig
}
