package com.solrarel.advertising.baxterandroid

import com.solrarel.advertising.baxterandroid.data.config.AdvertisingConfig

/**
 * Told how [Baxter.init] ended: with the downloaded configuration, or with the reason it failed.
 */
interface BaxterListener {
    fun onSuccess(advertisingConfig: AdvertisingConfig)

    fun onFailedToStart(message: String)
}
