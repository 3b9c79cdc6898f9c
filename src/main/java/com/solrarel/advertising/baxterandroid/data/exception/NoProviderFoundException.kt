package com.solrarel.advertising.baxterandroid.data.exception

/** No ad provider is configured (or known) for the page and container asked for. */
class NoProviderFoundException(message: String) : Exception(message)
