package com.solrarel.advertising.baxterandroid.data.config

import kotlinx.serialization.Serializable

/**
 * A missing settings object decodes to Settings(), leaving accountId as an empty string.
 */
@Serializable
class AdvertProvider(

    val settings: Settings = Settings()
) {

    @Serializable
    class Settings(

        /**
         * Account ID to use with this provider
         */
        val accountId: String = ""
    )
}
