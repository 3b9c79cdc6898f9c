/*
 * Serializable app-level settings holding a currency string, which decodes as empty when absent.
 */
package com.solrarel.advertising.baxterandroid.data.config

import kotlinx.serialization.Serializable

@Serializable
class AppSettings(
    val currency: String = "",
)
