/*
 * Holds one optional string per platform, each defaulting to null.
 */
package com.norravia.delivery.confirmation.postingmethod.models

data class ExternalApps(
    val android: String? = null,
    val ios: String? = null
)
