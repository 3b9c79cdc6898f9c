/*
 * Serializable slot config; both fields default to null, so JSON may omit either.
 */
package com.solrarel.advertising.baxterandroid.data.entities

import kotlinx.serialization.Serializable

@Serializable
internal data class Slot(
    val dfp: DfpSlotSettings? = null,
    val baxterNativeTemplate: BaxterNativeTemplate? = null,
)
