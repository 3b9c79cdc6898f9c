/*
 * Public flag result, decoded by FlagControlSerializer from the wrapped server response.
 */
package com.norravia.delivery.flagcontrol

import kotlinx.serialization.Serializable

@Serializable(with = FlagControlSerializer::class)
public data class FlagControlData(
    val isEnabled: Boolean,
    val upgradeRequired: Boolean,
)
