package com.norravia.sellerreputation.helpurls

/**
 * The last help pages fetched (feedback help, how to improve a rating); null until a first fetch
 * was saved.
 */
interface HelpUrlDataStore {
    suspend fun getHelpUrls(): HelpUrl?

    suspend fun saveHelpUrls(helpUrl: HelpUrl)
}
