/*
 * Serializable payload carrying whether service orders are enabled.
 */
package com.norravia.fixly.models

import kotlinx.serialization.Serializable

@Serializable
data class EnabledServices(
    val enableServiceOrders: Boolean
)
