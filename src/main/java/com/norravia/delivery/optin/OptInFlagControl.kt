/*
 * Flag model whose custom serializer reads the nested response and Data types below, turning
 * evaluation into isEnabled.
 */
package com.norravia.delivery.optin

import kotlinx.serialization.Serializable

@Serializable(with = OptInFlagControlSerializer::class)
data class OptInFlagControl(val isEnabled: Boolean, val upgradeRequired: Boolean) {

    @Serializable
    internal data class OptInFlagControlResponse(
        val data: Data
    )

    @Serializable
    internal data class Data(
        val evaluation: Boolean,
        val upgradeRequired: Boolean
    )
}
