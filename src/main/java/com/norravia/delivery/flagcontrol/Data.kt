/*
 * Inner flag payload: the evaluation result and whether an app upgrade is required.
 */
package com.norravia.delivery.flagcontrol

import kotlinx.serialization.Serializable

@Serializable
internal data class Data(
    val evaluation: Boolean,
    val upgradeRequired: Boolean
)
