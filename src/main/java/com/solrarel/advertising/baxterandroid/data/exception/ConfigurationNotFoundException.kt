/*
 * Signals that required ad settings could not be found in configuration.
 */
package com.solrarel.advertising.baxterandroid.data.exception

class ConfigurationNotFoundException(message: String) : Exception(message)
